/*
 * Keeps the string keys used to pass order, card and store data between screens, plus fixed
 * update-type labels and small integer values grouped in nested objects.
 */
package app.domain.state

object UiConstants {

    val selectedCardDataKey = "selectedCardData"

    val orderDateKey = "order_date"

    val orderTotalItemKey = "order_total_item"

    val orderTotalKey = "order_total"

    // Order detail arguments the track screen passes on.
    val ORDER_DESCRIPTION = "order_description"
    val ORDER_AMOUNT = "order_amount"
    val storeNameKey = "store_name"

    val ecardSearchDataKey = "ECARD_SEARCH_DATA"
    object UpdateTypeLabels{
        val noUpdateText = "No Update"
        val forcedUpdateText = "Forced Update"
        val regularUpdateText = "Regular Update"
    }

    object OneTwoThreeValues {
        val valueOne = 1
        val valueTwo = 2
        val valueThree = 3
    }

    /**
     * Unlike OneTwoThreeValues, this set starts at zero.
     */
    object OneTwoValues {
        val valueZero = 0
        val valueOne = 1
        val valueTwo = 2
    }
}
