/*
 * Shows one category's name over a horizontal product strip. The strip's adapter is rebuilt on
 * every bind and is given the shared listener.
 */
package com.evnemex.app.search.presentation.view.viewHolder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CrossSellAdapter
import app.databinding.ListContentBinding
import com.evnemex.app.core.common.callbacks.CommonCallBack
import searchmodels.SearchDisplayItem

/** One top category: its name and a horizontal strip of its products, which can be added from here. */
class SubProductViewHolder(private val context: Context, val binding: ListContentBinding, private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crossSellAdapter: CrossSellAdapter

    fun bind(item: SearchDisplayItem) {
        binding.tvSearchCategoryTitle.text = item.categoryName
        binding.rvProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The -1, "Global Search" and true arguments are the same for every row of this screen;
        // only the product list changes per item.
        crossSellAdapter = CrossSellAdapter(item.productItems, listener, -1, "Global Search", true)
        binding.rvProduct.adapter = crossSellAdapter
    }
}
