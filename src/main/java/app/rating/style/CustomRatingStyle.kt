/*
 * Describes a rating component's style: the base ComponentStyle, which it also passes to its
 * superclass, an optional border, a height, a rating count and a RatingType. It gives value
 * equality over all five of these.
 */
package app.rating.style

import display.RatingType
import inapp2.Border

class CustomRatingStyle(
    private val inAppStyle: ComponentStyle,
    val border: Border?,
    val realHeight: Double,
    val numberOfRatings: Int,
    val ratingType: RatingType
) : ComponentStyle(inAppStyle) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomRatingStyle) return false
        // Equality compares the inAppStyle held here rather than calling super.equals, so two
        // instances match only when that style and every field below are equal.
        if (inAppStyle != other.inAppStyle) return false
        if (border != other.border) return false
        if (realHeight != other.realHeight) return false
        if (numberOfRatings != other.numberOfRatings) return false
        return ratingType == other.ratingType
    }

    override fun hashCode(): Int {
        // Combines the same five values in the same order as equals, so equal objects hash alike;
        // a null border adds 0.
        var result = inAppStyle.hashCode()
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + realHeight.hashCode()
        result = 31 * result + numberOfRatings.hashCode()
        result = 31 * result + ratingType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomRatingStyle(inAppStyle=$inAppStyle, border=$border, realHeight=$realHeight, numberOfRatings=$numberOfRatings, ratingType=$ratingType)"
    }

}
