/*
 * A NestedScrollView that does not take over a touch gesture whose ACTION_DOWN lands on a visible
 * MapView anywhere inside it, so the map can pan while the rest of the content scrolls as usual.
 */
package com.evnemex.app.core

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.MapView

/** A vertical scroll view that leaves a gesture starting on a map inside it to the map. */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * One Rect reused by every hit test, so a touch allocates no new rectangle.
     */
    private val bounds = Rect()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. For a down on a map, the parent's own intercept logic is
        // skipped for that event, and the gesture stays with the MapView.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && isOnMap(this, ev.rawX.toInt(), ev.rawY.toInt())) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Depth-first search that stops at the first match. An invisible view rules out its whole
     * subtree, and a MapView counts only if the point lies inside its visible global rectangle.
     */
    private fun isOnMap(view: View, x: Int, y: Int): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is MapView) return view.getGlobalVisibleRect(bounds) && bounds.contains(x, y)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (isOnMap(view.getChildAt(i), x, y)) return true
            }
        }
        return false
    }
}
