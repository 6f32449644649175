/*
 * Binds the recent searches row: a fixed title, the show-more link hidden, and a vertical list of
 * the given keys whose taps reach the shared listener.
 */
package com.evnemex.app.search.presentation.view.viewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMenuRecentSearchRowBinding
import app.search.ui.RecentSearchAdapter
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

/** The recent searches row (view type 301); a tapped key comes back as click 301. */
class RecentSearchItemViewHolder(private val context: Context, val binding: ItemMenuRecentSearchRowBinding, private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSearchKeys(keys: List<String>) {
        binding.tvRecentSearch.text = context.getString(R.string.search_recent_searches)
        // Hidden on every bind, so a recycled row never shows it.
        binding.tvShowMore.visibility = View.GONE
        binding.recyclerRecentSearches.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A new adapter is created on each bind and given the keys before it is attached, so a
        // rebind replaces the old list instead of adding to it.
        binding.recyclerRecentSearches.adapter = RecentSearchAdapter(context, listener).also { it.setSearchKeys(keys) }
    }
}
