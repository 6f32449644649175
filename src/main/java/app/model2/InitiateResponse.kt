/*
 * Keeps the order id exactly as received and decrypts it through CryptoUtils whenever orderID is
 * read.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

class InitiateResponse(
        @SerializedName("orderId") @Expose private var rawOrderID: String? = null) {
    /**
     * Not cached: each read runs decrypt on the raw value again.
     */
    val orderID: String?
        get() = CryptoUtils.decrypt(rawOrderID)

    /**
     * Equality and hashing use the raw value, so no decryption happens.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitiateResponse) return false

        if (rawOrderID != other.rawOrderID) return false

        return true
    }

    override fun hashCode(): Int {
        return rawOrderID?.hashCode() ?: 0
    }

    /**
     * Shows the raw, undecrypted value under the label orderID.
     */
    override fun toString(): String {
        return "InitiateResponse(orderID=$rawOrderID)"
    }
}
