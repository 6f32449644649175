/*
 * Binds each string of a tag list to one row of the upcoming-event tag layout. It has no click
 * handling or view types. The ArrayList is held by reference, and getItemCount reads its current
 * size.
 */
package com.evnemex.app.events.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import app.databinding.AbstractTagsBinding

class UpcomingEventTagsAdapter(private val tags: ArrayList<String>) : RecyclerView.Adapter<UpcomingEventTagsAdapter.UpcomingTagViewHolder>() {

    override fun onBindViewHolder(holder: UpcomingTagViewHolder,position: Int) {
        holder.bindTag(tags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingTagViewHolder {
        // The row is inflated unattached, because RecyclerView adds it to the parent when the row
        // is laid out.
        val binding = DataBindingUtil.inflate<AbstractTagsBinding>(LayoutInflater.from(parent.context), R.layout.item_upcoming_event_tags_list, parent, false)
        return UpcomingTagViewHolder(binding)
    }

    override fun getItemCount(): Int  = tags.size

    inner class UpcomingTagViewHolder(private val binding : AbstractTagsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTag(tags : String) {
            binding.tagText.text = tags
        }
    }
}
