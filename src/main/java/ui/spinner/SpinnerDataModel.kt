/*
 * Mutable spinner entry where every field is optional and the entry starts unselected.
 */
package ui.spinner

data class SpinnerDataModel(
    var title: String? = null,
    var isSelected: Boolean = false,
    var cardOid : String? = null,
    var cardNumber : Long? = null
)
