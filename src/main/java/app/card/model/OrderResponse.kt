/*
 * Holds one order identifier that Gson reads from the orderId key. getOrderID runs it through
 * CryptoUtils.decrypt on every call, while equals, hashCode and toString use the stored string as
 * it is.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

class OrderResponse {

    @Expose
    @SerializedName("orderId")
    private var orderID: String = ""

    fun getOrderID(): String {
        return CryptoUtils.decrypt(orderID)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderResponse) return false

        if (orderID != other.orderID) return false

        return true
    }

    override fun hashCode(): Int {
        return orderID.hashCode()
    }

    override fun toString(): String {
        return "Response(orderID=$orderID)"
    }

}
