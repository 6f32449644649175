/*
 * Holds the background and border for a rating icon, with value equality and hashing over both
 * fields.
 */
package app.rating.style

import inapp2.Background
import inapp2.Border

class RatingIconStyle(val background: Background, private val border: Border) {
    override fun toString(): String {
        return "RatingIconStyle{background:$background,border:$border}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingIconStyle) return false
        if (background != other.background) return false
        if (border != other.border) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields that equals compares, with the usual multiplier of 31.
        var result = background.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }
}
