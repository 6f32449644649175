/*
 * Supplies pager pages from a list of Content items, one page per item, each showing the item's
 * content parsed as HTML.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRewardGuestInfoPagerBinding
import app.reward.Content
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils
import java.util.ArrayList

class GuestInfoPagerAdapter(
    val onClickListener: View.OnClickListener,
    val content: ArrayList<Content>
) : RecyclerView.Adapter<GuestInfoPagerAdapter.GuestInfoViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestInfoViewHolder {
        val binding = DataBindingUtil.inflate<ItemRewardGuestInfoPagerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_reward_guest_info_pager,
            parent,
            false
        )
        return GuestInfoViewHolder(binding)
    }
    override fun getItemCount(): Int {
       return content.size
    }

    override fun onBindViewHolder(holder: GuestInfoViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class GuestInfoViewHolder(private val binding: ItemRewardGuestInfoPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.firstText.text = AppUtils.fromHtml(content[position].getContent())
            // Every page gets the same listener from the constructor, so the caller handles taps
            // from all pages and can only tell them apart by the clicked view.
            binding.secondText.setOnClickListener(onClickListener)
        }
    }
}
