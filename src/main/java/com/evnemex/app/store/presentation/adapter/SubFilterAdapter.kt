/*
 * Lists amenity filters as selectable chips whose background reflects each item's isSelected flag.
 * Binding sets the chip's text and background and puts a click listener on the whole row. A click
 * reports "FILTER_CLICK", the title and the row's adapter position to the stored callback, then
 * redraws the background from the item's flag. setItemClickCallback must run before any row binds.
 */
package com.evnemex.app.store.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding3
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import store.Amenities

class SubFilterAdapter(
    private var items: ArrayList<Amenities>?,
) :
    RecyclerView.Adapter<SubFilterAdapter.SubFilterViewHolder>() {

    /**
     * This lateinit property is read in onBindViewHolder, so binding before setItemClickCallback
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var storeItemClickCallback: StoreItemClickCallback

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SubFilterViewHolder {

        val binding: TitleBinding3 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_store_sub_filter, parent, false
        )
        return SubFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubFilterViewHolder, position: Int) {
        items?.let { holder.bind(position, it[position], this.storeItemClickCallback) }
    }

    class SubFilterViewHolder(val itemStoreSubFilterBinding: TitleBinding3) : RecyclerView.ViewHolder(itemStoreSubFilterBinding.root) {

        private fun onFilterClick(
            item: Amenities, storeItemClickCallback: StoreItemClickCallback, view: View
        ) = with(itemStoreSubFilterBinding.titleText) {

            // A null title skips the callback entirely. bindingAdapterPosition is read at click
            // time, so it gives the row's current position rather than the one it had at bind. It
            // is NO_POSITION when the row is not bound.
            item.title?.let { title ->
                storeItemClickCallback.onStoreItemClick(
                    "FILTER_CLICK", title, this@SubFilterViewHolder.bindingAdapterPosition
                )
            }

            // This runs after the callback returns, so any change the callback makes to this same
            // item's isSelected is the state that gets drawn.
            if (item.isSelected) {
                background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.text_bg_light_green
                    )
                item.isSelected = true
            } else {
                background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.sub_filter_text_bg
                    )
                item.isSelected = false
            }
        }

        fun bind(
            position: Int, item: Amenities, storeItemClickCallback: StoreItemClickCallback
        ) = with(itemStoreSubFilterBinding.titleText) {
            // The background follows the item's selection state.
            if (item.isSelected) {
                background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.text_bg_light_green
                    )
            } else {
                background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.sub_filter_text_bg
                    )
            }
            text = item.title
            // The listener sits on itemView rather than the text view, so the whole row is
            // clickable. Each bind replaces the previous listener with one that holds the new
            // item.
            itemView.setOnClickListener { view ->
                onFilterClick(item, storeItemClickCallback, view)
            }
        }
    }

    /**
     * A null list gives 0 rows.
     */
    override fun getItemCount(): Int = if (this.items != null) items!!.size else 0

    fun setItemClickCallback(storeItemClickCallback: StoreItemClickCallback) {
        this.storeItemClickCallback = storeItemClickCallback
    }
}
