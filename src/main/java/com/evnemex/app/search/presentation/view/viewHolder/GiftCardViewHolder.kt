package com.evnemex.app.search.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView
import app.catalog.SearchResult
import app.databinding.ItemCardBinding
import app.device.CommonDataModel
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.ImageLoader

/** A gift card found by the search (view type 306); a tap opens the gift card (click 306). */
class GiftCardViewHolder(val binding: ItemCardBinding, private val listener: CommonCallBack) : RecyclerView.ViewHolder(binding.root) {

    fun bind(card: SearchResult) {
        binding.titleText.text = card.title
        binding.subtitleText.text = card.description
        ImageLoader.loadImage(binding.productImage, card.imagePath, null)
        binding.root.setOnClickListener { listener.onCallBack(CommonDataModel(306, any = card)) }
    }
}
