package display

import android.content.res.Configuration

/**
 * #### Overview
 *
 * *Orientation*
 *
 * Device orientation.
 * - `PORTRAIT` , `LANDSCAPE`
 */
internal enum class Orientation(private val orientation: Int) {
    /**
     * Device orientation mode for portrait.
     */
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    /**
     * Device orientation mode for landscape.
     */
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE)
}
