package display

import android.view.View

/**
 * ## Overview
 *
 * *Visibility*
 *
 * Defines the visibility of the view for a content view.
 *
 * - `VISIBLE` Views are visible.
 * - `HIDDEN` Views are hidden but still take up space in the layout.
 */
internal enum class Visibility {
    VISIBLE, HIDDEN;

    /**
     * HIDDEN maps to View.INVISIBLE, not GONE, so the view keeps its layout space.
     */
    fun toViewVisibility(): Int {
        return if (this == HIDDEN) View.INVISIBLE else View.VISIBLE
    }
}
