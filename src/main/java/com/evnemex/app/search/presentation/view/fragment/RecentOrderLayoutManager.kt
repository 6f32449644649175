/*
 * Arranges RecyclerView items in one horizontal row in normal order and reports that vertical
 * scrolling is never possible.
 */
package com.evnemex.app.search.presentation.view.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class RecentOrderLayoutManager(
    activity: FragmentActivity,
) : LinearLayoutManager(
        activity,
        HORIZONTAL,
        false,
    ) {
    override fun canScrollVertically(): Boolean = false
}
