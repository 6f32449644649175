/*
 * An icon with a description and a look for each state; the private value still counts toward
 * equality.
 */
package app.rating

data class RatingIcon(
        private val value: Int,
        val description: String,

        val selectedState: RatingIconState,
        val unselectedState: RatingIconState
)
