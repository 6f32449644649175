/*
 * Paints a copy of the current section header over the top of a RecyclerView. In each onDrawOver
 * it takes the first visible child's adapter position and builds a fresh header view for that
 * position, or for the nearest earlier one whose holder is a StickyHeaderViewHolder. It then lays
 * that view out against the parent's size and draws it at the top. When a real header child
 * scrolls up into it, the copy is shifted up so the new header appears to push it off.
 */
package app.sticky

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration : RecyclerView.ItemDecoration() {

    /**
     * Asks the adapter for a brand-new holder and binds it on every call, with no recycling;
     * positions whose view type yields a holder that is not a header return null.
     */
    private fun createHeaderForPosition(position: Int, parent: RecyclerView): View? {
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        val holder = adapter.onCreateViewHolder(
            parent,
            adapter.getItemViewType(position)
        )
        return if (holder is StickyHeaderViewHolder) {
            adapter.onBindViewHolder(holder, position)
            holder.itemView
        } else null
    }

    /**
     * Walks back from position itself down to 0 inclusive, and returns null at once for position 0
     * or below; for example, with the top child at 5 and a header at 2, holders are created for
     * positions 5, 4, 3 and 2.
     */
    private fun findHeaderBefore(position: Int, parent: RecyclerView): View? {
        if (position <= 0) return null
        for (i in position downTo 0) {
            val view = createHeaderForPosition(i, parent)
            if (view != null) return view
        }
        return null
    }

    /**
     * Scans the children from the second one onward for a laid-out header; it returns null when
     * the adapter has at most one item.
     */
    private fun findPinnedChild(parent: RecyclerView): View? {
        if ((parent.adapter?.itemCount ?: 0) <= 1) return null
        val lm = parent.layoutManager ?: return null
        for (i in 1..lm.childCount) {
            val child = parent.getChildAt(i) ?: continue
            if (parent.getChildViewHolder(child) is StickyHeaderViewHolder) return child
        }
        return null
    }

    /**
     * Measures the view against the parent's exact width and height using the view's own layout
     * params, then places it at the origin so draw has a size to paint.
     */
    private fun measureAndLayout(view: View, parent: RecyclerView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
        val lp = view.layoutParams ?: return
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            0,
            lp.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            0,
            lp.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val header = createHeaderForPosition(topChildPosition, parent)
            ?: findHeaderBefore(topChildPosition, parent)
            ?: return

        measureAndLayout(header, parent)

        // Shift the header up when the next header reaches it
        val pinnedChild = findPinnedChild(parent)
        val translateY = if (pinnedChild != null) {
            // For example, a 60 px header with the next header's top at 40 gives -20 and lifts the
            // copy by 20 px; a top at 80 gives 20, which is clamped to 0.
            val overlap = pinnedChild.top.toFloat() - header.height
            if (overlap > 0f) 0f else overlap
        } else 0f

        // save and restore keep the translation from affecting anything drawn on the canvas
        // afterwards.
        c.save()
        c.translate(0f, translateY)
        header.draw(c)
        c.restore()
    }
}
