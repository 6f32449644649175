/*
 * Marker holder type: StickyHeaderDecoration treats any holder of this type as a section header to
 * pin.
 */
package app.sticky

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class StickyHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
}
