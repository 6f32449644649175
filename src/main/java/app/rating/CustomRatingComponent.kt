/*
 * A RatingComponent carrying integer-keyed rating icons; its text form shows the superclass's
 * string under the style label.
 */
package app.rating

import app.rating.style.ComponentStyle

import inapp2.RatingComponent

class CustomRatingComponent(style: ComponentStyle, val ratingIcons: Map<Int, RatingIcon>)
    : RatingComponent(null, style) {

    override fun toString(): String {
        return "CustomRatingComponent{style=${super.toString()},ratingIcons=$ratingIcons}"
    }

}
