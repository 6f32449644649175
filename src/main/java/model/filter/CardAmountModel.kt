/*
 * Holds an amount as text plus a selection flag, defaulting to empty and false.
 */
package model.filter

data class CardAmountModel(
    var amount: String? = "",
    var isSelected: Boolean = false
)
