/*
 * A style and icon pair; the private icon still affects equality and hashing.
 */
package app.rating

import app.rating.style.RatingIconStyle

data class RatingIconState(val style: RatingIconStyle,
                           private val icon: String)
