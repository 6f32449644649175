/*
 * Holds one order identifier that Gson reads from the capitalised OrderId key, unlike
 * OrderResponse's orderId. getOrderID runs it through CryptoUtils.decrypt on each call, while
 * equals, hashCode and toString use the stored string.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

class ReloadOrderResponse {

    @Expose
    @SerializedName("OrderId")
    private var orderID: String = ""

    fun getOrderID(): String {
        return CryptoUtils.decrypt(orderID)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReloadOrderResponse) return false

        if (orderID != other.orderID) return false

        return true
    }

    override fun hashCode(): Int {
        return orderID.hashCode()
    }

    override fun toString(): String {
        return "ReloadBalanceResponse(orderID=$orderID)"
    }

}
