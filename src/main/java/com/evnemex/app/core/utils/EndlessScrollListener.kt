/*
 * Pages a list shown by a LinearLayoutManager. Every scroll callback compares the visible window
 * with the adapter's item count, and once the end is reached it asks the subclass for the next
 * page through onLoadMore. The loading flag then blocks further requests until the item count
 * grows past previousTotalItemCount.
 */
package com.evnemex.app.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager, visibleItems: Int) : RecyclerView.OnScrollListener() {
    private var visibleThreshold = 1
    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    init {
        visibleThreshold *= visibleItems
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager!!.childCount
        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager!!.itemCount
        // A shrinking list counts as a reset, so paging starts again from page 1.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: 5 visible items from position 15 of 20 give 20 >= 20, so page 2 is requested
        // and loading is set again.
        if (!loading && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 10) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(current_page: Int, totalCount: Int, view: RecyclerView?)
}
