package com.evnemex.app.search.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBinding2
import app.device.CommonDataModel
import com.evnemex.app.core.common.callbacks.CommonCallBack
import zd.EventContent

/** An event found by the search (view type 314); a tap opens the event (click 314). */
class EventViewHolder(val binding: CardListBinding2, private val listener: CommonCallBack) : RecyclerView.ViewHolder(binding.root) {

    fun bind(event: EventContent) {
        binding.couponsTitle.text = event.eventName
        binding.priceText.text = event.eventDate
        binding.root.setOnClickListener { listener.onCallBack(CommonDataModel(314, any = event)) }
    }
}
