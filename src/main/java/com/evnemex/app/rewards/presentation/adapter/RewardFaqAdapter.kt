/*
 * Lists reward FAQ entries as accordion rows, and a tap never leaves more than one answer open.
 * bind draws a row from its rewardFAQList entry and wires the question tap to toggleExpanded.
 * toggleExpanded edits the isExpand flags and then redraws every row with notifyDataSetChanged.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.reward.RewardFAQQuestions
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils

/**
 * Expanded state is stored on each RewardFAQQuestions's isExpand, not in the views. Taps change the
 * list in place, and recycled holders redraw from it.
 */
class RewardFaqAdapter(var rewardFAQList: ArrayList<RewardFAQQuestions>) : RecyclerView.Adapter<RewardFaqAdapter.FaqViewHolder>() {

    inner class FaqViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("NotifyDataSetChanged")
        fun bind(position: Int) {

            // subtitleText carries the question and titleText the answer; the safe calls skip any
            // view the binding reports as null.
            binding.subtitleText?.text = AppUtils.fromHtml(rewardFAQList[position].question)
            binding.titleText?.text = AppUtils.fromHtml(rewardFAQList[position].answer)

            // Expanded rows show the answer with the icon at 0 degrees; collapsed rows hide it and
            // turn the icon to -90 degrees.
            if (rewardFAQList[position].isExpand) {
                binding.icon?.rotation = 0.toFloat();
                binding.titleText?.visibility = View.VISIBLE
            } else {
                binding.icon?.rotation = -90.toFloat();

                binding.titleText?.visibility = View.GONE
            }

            // The listener keeps the position given to bind; the full redraw after each tap binds
            // the visible rows again, which sets fresh listeners.
            binding.subtitleText?.setOnClickListener {
                toggleExpanded(position, it)

            }

        }

        // Only one question is expanded at a time; tapping an expanded one collapses it.
        private fun toggleExpanded(position: Int, view: View?) {
            // For example, with three entries and entry 1 open, tapping entry 2 takes the else
            // branch, clears all three flags and then sets only entry 2.
            if (rewardFAQList[position].isExpand) {
                rewardFAQList[position].isExpand = false

            } else {

                (0..rewardFAQList.size - 1).forEach {
                    rewardFAQList[it].isExpand = false
                }
                rewardFAQList[position].isExpand = true
            }
            // A single tap can change two rows (the one closed and the one opened), so the whole
            // list is redrawn.
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding: ListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_rewards_faq, parent, false
        );
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = rewardFAQList.size
}
