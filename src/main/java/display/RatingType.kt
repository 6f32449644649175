package display

/**
 * ## Overview
 *
 * *RatingType*
 *
 * The kind of rating dialog the campaign should be displayed as.
 * - `STAR` : Star rating.
 */
internal enum class RatingType {
    /**
     * STAR is the only constant, so an exhaustive when needs one branch.
     */
    STAR
}
