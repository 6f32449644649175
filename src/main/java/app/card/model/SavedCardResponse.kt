/*
 * Gson maps a saved-card payload's customer id, merchant id and card list from the JSON keys named
 * below.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavedCardResponse(

    @SerializedName("customer_id")
    @Expose
    val customerId: String? = null,

    @SerializedName("merchantId")
    @Expose
    val merchantId: String? = null,

    @SerializedName("cards")
    @Expose
    val cards: ArrayList<SavedCards>
)
