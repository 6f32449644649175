/*
 * Drives the hiding and showing of on-screen controls and reports list position for a list using a
 * LinearLayoutManager. onScrolled adds up vertical distance in the direction that would toggle the
 * controls and flips controlsVisible once the sum passes HIDE_THRESHOLD. When scrolling stops,
 * onScrollStateChanged reports the first fully visible position, or the top. It also reports the
 * bottom when the last fully visible index equals the model's list size minus one. resetState
 * restores the initial visible state.
 */
package com.evnemex.app.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.local.MenuMultiListModel

/**
 * This is a utility class that adds additional scroll listener one
 * adds to {@link RecyclerView}.
 */
/**
 * @param maxAlpha - scrolled distance after which the controls
 * are hidden or shown
 * @param itemSize - model whose list size marks the bottom of the list
 */
abstract class ScrollVisibilityListener(maxAlpha: Int, itemSize: MenuMultiListModel?) : RecyclerView.OnScrollListener() {

    /**
     * Distance scrolled since the last toggle, counted only while moving in the toggling
     * direction.
     */
    private var scrolledDistance = 0
    private var controlsVisible = true
    private var HIDE_THRESHOLD = 0
    private var menuMultiListModel: MenuMultiListModel? = null

    init {
        HIDE_THRESHOLD = maxAlpha
        menuMultiListModel = itemSize
    }

    fun resetState() {
        scrolledDistance = 0
        controlsVisible = true
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisibleItemPosition =
                (recyclerView!!.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition > 0) {
                // Reported one-based, so a first fully visible index of 4 gives position 5.
                onPositionChanged(firstVisibleItemPosition + 1)
            } else if (firstVisibleItemPosition == 0) {
                onScrolledToTop()
            }

            val lastVisibleItemPosition =
                (recyclerView!!.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // Any exception here, such as a null model or list, skips the bottom callback.
            try {
                menuMultiListModel?.menuDisplayModelList?.isEmpty()
                if (menuMultiListModel?.menuDisplayModelList?.size!! - 1 == lastVisibleItemPosition) {
                    onScrolledToBottom()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val firstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // At the very top the controls are shown regardless of the accumulated distance.
        if (firstVisibleItemPosition == 0) {
            if (!controlsVisible) {
                onControlsShown()
                controlsVisible = true
            }
        } else {
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onControlsHidden()
                controlsVisible = false
                scrolledDistance = 0
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onControlsShown()
                controlsVisible = true
                scrolledDistance = 0
            }
        }
        // Example with threshold 100: scrolling down 60 and then 50 sums to 110, so the next
        // callback below the top hides the controls and zeroes the sum.
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
            scrolledDistance += dy
        }
    }

    abstract fun onControlsHidden()

    abstract fun onControlsShown()

    abstract fun onScrolledToTop()

    abstract fun onScrolledToBottom()

    abstract fun onPositionChanged(position: Int)
}
