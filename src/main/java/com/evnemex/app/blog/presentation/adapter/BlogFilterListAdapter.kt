/*
 * Lists blog filter tags as toggleable chips in a RecyclerView. Each bind sets a chip's background
 * and text color from its item's isSelected flag, loading resources through the application
 * context. A tap flips only that item's flag, passes the position and item to the listener, and
 * redraws the whole list. Unlike the category list, any number of filters can be selected at once,
 * and the selection is stored in the caller's list.
 */
package com.evnemex.app.blog.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FiltersData
import app.databinding.CaptionBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import java.util.ArrayList

class BlogFilterListAdapter(
    val filterList: ArrayList<FiltersData>,
    val listener: ItemClickEvent
) :
    RecyclerView.Adapter<BlogFilterListAdapter.FilterViewHolder>() {

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_product_list_filter,
            parent,
            false
        ) as CaptionBinding
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    inner class FilterViewHolder(private val binding: CaptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.apply {
                text.text = filterList[position].tag
                // Selected chips get the text_bg_light_green background and primary black text
                // color. Unselected ones fall back to the sub_filter_text_bg background and
                // secondary color.
                if (filterList[position].isSelected) {
                    text.background = ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.text_bg_light_green
                    )
                    text.setTextColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            (R.color.blacks_black_087_primary)
                        )
                    )
                } else {
                    text.background =
                        ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.sub_filter_text_bg)
                    text.setTextColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            (R.color.blacks_black_058_secondary)
                        )
                    )
                }
                // The flag is toggled before the listener runs, so the listener receives the item
                // already in its new state. For example, tapping a selected tag hands over an item
                // whose isSelected is false.
                text.setOnClickListener {
                    filterList[position].isSelected = !filterList[position].isSelected
                    listener.onItemClick(position, filterList[position])
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface ItemClickEvent {
        fun onItemClick(position: Int, filterData: FiltersData)
    }
}
