/*
 * Lists tier rules as rows of plain content text beside the rule's tier image, one row per entry
 * of the list passed in. Unlike the terms adapter, the text is set directly without HTML parsing.
 * The row count follows the list's size at each call.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTierDetailsCollectStarBindingImpl
import app.reward.TierRule
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import java.util.ArrayList

class TierDetailsAdapter(
    private val context: Context?,
    val tierRule: ArrayList<TierRule>,
) : RecyclerView.Adapter<TierDetailsAdapter.TierDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierDetailsViewHolder {
        val binding = DataBindingUtil.inflate<ItemTierDetailsCollectStarBindingImpl>(
            LayoutInflater.from(parent.context), R.layout.item_tier_details_collect_star, parent, false
        )
        return TierDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tierRule.size
    }

    override fun onBindViewHolder(holder: TierDetailsViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class TierDetailsViewHolder(private val binding: ItemTierDetailsCollectStarBindingImpl) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.text.text = tierRule[position].getContent()
            val imageUrl = tierRule[position].getTierAppImageUrl()
            // The square placeholder comes from the application context and goes to ImageLoader
            // together with whatever URL getTierAppImageUrl returned.
            ImageLoader.loadImage(
                binding.imgIcon,
                imageUrl,
                ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.square_item_placeholder)
            )
        }
    }
}
