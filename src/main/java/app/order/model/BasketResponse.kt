/*
 * Gson model for the basket carried inside a reorder reply; each field maps to the JSON key of the
 * same name and is declared non-null.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketResponse(
    @SerializedName("basketId")
    @Expose
    var basketId: String,
    @SerializedName("deliveryAddressOid")
    @Expose
    var deliveryAddressOid: String,
    @SerializedName("txnType")
    @Expose
    var txnType: String
) {
    override fun toString(): String {
        return "Response(basketId=$basketId, deliveryAddressOid=$deliveryAddressOid, txnType=$txnType)"
    }
}
