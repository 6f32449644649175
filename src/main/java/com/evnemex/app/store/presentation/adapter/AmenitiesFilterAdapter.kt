/*
 * Shows the amenities filter as one titled section whose nested list lays out each amenity as a
 * chip. The outer adapter always reports exactly one item. Binding that item sets the section
 * title, gives the nested RecyclerView a row-wise, start-aligned flexbox layout and attaches a
 * SubFilterAdapter over the whole list. Clicks reach the caller through a callback that
 * setItemClickCallback stores and bind passes down, so the callback must be set before the first
 * bind.
 */
package com.evnemex.app.store.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerTitleBinding2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import store.Amenities

class AmenitiesFilterAdapter(private val filters: ArrayList<Amenities>?) :
    RecyclerView.Adapter<AmenitiesFilterAdapter.FilterViewHolder>() {

    /**
     * As a lateinit property, reading this before setItemClickCallback throws
     * UninitializedPropertyAccessException, and onBindViewHolder is where that read happens.
     */
    private lateinit var storeItemClickCallback: StoreItemClickCallback

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FilterViewHolder {

        val binding: RecyclerTitleBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_store_filter, parent, false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // The single row gets the whole filters list, not one element of it, so position is always
        // 0 here.
        holder.bind(position, filters, storeItemClickCallback)
    }

    class FilterViewHolder(val itemStoreFilterBinding: RecyclerTitleBinding2) :
        RecyclerView.ViewHolder(
            itemStoreFilterBinding.root
        ) {

        fun bind(
            position: Int,
            list: ArrayList<Amenities>?,
            storeItemClickCallback: StoreItemClickCallback
        ) {

            itemStoreFilterBinding.titleText.text = TSBApplication.mainAppContext.getString(R.string.amenities)
            // A new layout manager and inner adapter are built on every bind, so a rebind redraws
            // the chips from the current isSelected state of the list items.
            val layoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            itemStoreFilterBinding.recyclerView.layoutManager = layoutManager
            itemStoreFilterBinding.recyclerView.itemAnimator = DefaultItemAnimator()
            val subFilterAdapter = SubFilterAdapter(list)
            subFilterAdapter.setItemClickCallback(storeItemClickCallback)
            itemStoreFilterBinding.recyclerView.adapter = subFilterAdapter
        }
    }

    fun setItemClickCallback(storeItemClickCallback: StoreItemClickCallback) {
        this.storeItemClickCallback = storeItemClickCallback
    }

    override fun getItemCount(): Int {
        // The fixed count of 1 means the entire filter list lives inside this one row, whatever
        // its size, even when it is null.
        return 1
    }
}
