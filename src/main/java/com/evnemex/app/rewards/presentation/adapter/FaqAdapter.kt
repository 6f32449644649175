package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqBaseBinding
import app.reward.RewardFAQQuestions
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils

/**
 * When from is "filter", answers stay open. Any other value starts collapsed and keeps what the user chose.
 */
class FaqAdapter(
    var faqList: List<RewardFAQQuestions>,
    var from: String,
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    private val expandedPositions = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = DataBindingUtil.inflate<FaqBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_faq_inner, parent, false
        )
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = faqList.size

    inner class FaqViewHolder(private val binding: FaqBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The position comes from the holder itself rather than from onBindViewHolder.
            val position = absoluteAdapterPosition
            val faq = faqList[position]

            binding.questionText.text = AppUtils.fromHtml(faq.question)
            binding.answerText.text = AppUtils.fromHtml(faq.answer)

            // From the filter screen answers are always shown; otherwise the stored state is applied
            if (from == "filter") {
                binding.answerContainer.visibility = View.VISIBLE
            } else {
                binding.answerContainer.visibility =
                    if (position in expandedPositions) View.VISIBLE else View.GONE
            }


            // The arrow is derived after visibility is settled: -90 degrees when collapsed, 0 when
            // open.
            binding.arrowIcon.rotation =
                if (binding.answerContainer.visibility == View.GONE) -90f else 0f
            // Tapping the header changes the views. The adapter is not notified; the state is also
            // kept in the adapter so a rebind restores it.
            binding.header.setOnClickListener { v ->
                if (binding.answerContainer.visibility == View.GONE) {
                    binding.answerContainer.visibility = View.VISIBLE
                    binding.arrowIcon.rotation = 0f
                    expandedPositions.add(position)
                } else {
                    binding.answerContainer.visibility = View.GONE
                    binding.arrowIcon.rotation = -90f
                    expandedPositions.remove(position)
                }
            }
        }
    }
}
