/*
 * Shows a list of tag strings in a RecyclerView, one text row for each tag. The adapter keeps a
 * reference to the passed ArrayList, so later edits to that list appear only after a notify call.
 * Binding writes the tag at the row's position into the row's text view.
 */
package com.evnemex.app.events.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import app.databinding.SingleTextBinding3

class EventTagsAdapter(private val tags: ArrayList<String>) : RecyclerView.Adapter<EventTagsAdapter.EventTagViewHolder>() {

    override fun onBindViewHolder(holder: EventTagViewHolder,position: Int) {
        holder.bindTag(tags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTagViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<SingleTextBinding3>(LayoutInflater.from(parent.context), R.layout.item_feature_event_tags_list, parent, false)
        return EventTagViewHolder(binding)
    }

    override fun getItemCount(): Int  = tags.size

    inner class EventTagViewHolder(private val binding : SingleTextBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bindTag(tags : String) {
            binding.textView.text = tags
        }
    }
}
