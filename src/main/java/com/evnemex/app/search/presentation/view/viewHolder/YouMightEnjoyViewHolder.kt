/*
 * Binds the top categories row: a fixed string title over a vertical list. Its adapter is new on
 * each bind and receives all the items and the shared listener before it is attached.
 */
package com.evnemex.app.search.presentation.view.viewHolder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding3
import app.search.ui.CategoryProductAdapter
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import searchmodels.SearchDisplayItem

/** The top categories row (view type 201): one product strip per category. */
class YouMightEnjoyViewHolder(private val context: Context, val binding: RecyclerBinding3, private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<SearchDisplayItem>) {
        binding.titleText.text = context.getString(R.string.search_top_categories)
        // A new layout manager on each bind replaces any left from the recycled view's previous
        // binding.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = CategoryProductAdapter(context, listener).also { it.setCategoryProducts(items) }
    }
}
