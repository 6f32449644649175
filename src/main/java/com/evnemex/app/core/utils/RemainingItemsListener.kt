/*
 * Reports how many list items lie beyond each edge of a LinearLayoutManager's visible window.
 * Every scroll posts a 200 ms delayed task to the main looper, which computes both counts and
 * passes them, formatted with R.string.plus, to the subclass callbacks. A count of zero or less is
 * reported as not visible with empty text.
 */
package com.evnemex.app.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R

public abstract class RemainingItemsListener(private val context: Context) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

        Handler(Looper.getMainLooper()).postDelayed({

            val visibleItemCount = layoutManager!!.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // Example: 50 items with 8 visible from position 10 leave 50 - 18 = 32 further items.
            val countNext = (totalItemCount - (visibleItemCount + firstVisibleItemPosition))
            if (countNext <= 0) {
                onNextItemsChanged(false, "")
            } else {
                onNextItemsChanged(true, context.getString(R.string.plus, countNext.toString()))
            }

            if (firstVisibleItemPosition <= 0) {
                onPreviousItemsChanged(false, "")
            } else {
                onPreviousItemsChanged(
                    true,
                    context.getString(R.string.plus, firstVisibleItemPosition.toString())
                )
            }

        }, 200)
    }

    abstract fun onPreviousItemsChanged(visible: Boolean, displayText: String)

    abstract fun onNextItemsChanged(visible: Boolean, displayText: String)
}
