/*
 * Wraps one nullable customer_id, sent under that snake_case key; getCustomerId is its only
 * outside read, since the property is private.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSavedCardsRequestModel(
    @SerializedName("customer_id") @Expose private var customer_id: String? = null
) {

    fun getCustomerId(): String? {
        return customer_id
    }

    override fun toString(): String {
        return "GetSavedCardsRequestModel(customer_id=$customer_id)"
    }
}
