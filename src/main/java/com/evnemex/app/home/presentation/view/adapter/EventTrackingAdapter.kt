/*
 * Lists events in a RecyclerView, inflating each row with data binding and letting the holder fill
 * it. A row shows the event name, and tapping its detail view navigates to
 * upcomingEventDetailsFragment with the event stored in a Bundle under "EVENT_DATA". A null list
 * gives zero rows, and a null entry hides that row's container.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowBinding2
import com.evnemex.app.R
import zd.EventContent

class EventTrackingAdapter(private val events: List<EventContent>?) :
    RecyclerView.Adapter<EventTrackingAdapter.EventTrackingViewHolder>() {

    override fun onBindViewHolder(holder: EventTrackingViewHolder, position: Int) {
        holder.bind(events?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTrackingViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.event_tracking_layout, parent, false
        )
        return EventTrackingViewHolder(binding)
    }

    /**
     * A null list counts as empty, so no row is bound.
     */
    override fun getItemCount() = events?.size ?: 0

    class EventTrackingViewHolder(private val binding: ItemRowBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(event: EventContent?) {
            event?.let {
                binding.subtitle.text = it.eventName
                // Set back to VISIBLE on every non-null bind because a recycled holder may have
                // been hidden by an earlier null entry.
                binding.container.visibility = View.VISIBLE
                val bundle = Bundle().apply {
                    putParcelable("EVENT_DATA", event)
                }
                binding.detail.setOnClickListener { onJoinClick(this,bundle,it) }
            } ?: run {
                binding.container.visibility = View.GONE
            }
        }

        private fun onJoinClick(holder: EventTrackingViewHolder, bundle: Bundle,view : View) {
            holder.binding.detail.findNavController()
                .navigate(R.id.upcomingEventDetailsFragment, bundle)
        }

    }
}
