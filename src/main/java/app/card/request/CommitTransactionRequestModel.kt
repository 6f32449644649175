/*
 * Gathers a payment's outcome for committing an order; every field is nullable and defaults to
 * null. The init block passes orderId and cardNumber through CryptoUtils.encrypt before anything
 * reads them. Serialization and toString therefore carry those two encrypted, while paymentMethod,
 * txnType, paymentStatus and cardName stay as given.
 */
package app.card.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommitTransactionRequestModel(
    @SerializedName("orderId")
    @Expose
    private var orderId : String? = null,
    @SerializedName("paymentMethod")
    @Expose
    private var paymentMethod : String? = null,
    @SerializedName("txnType")
    @Expose
    private var txnType : String? = null,
    @SerializedName("paymentStatus")
    @Expose
    private var paymentStatus : String? = null,
    @SerializedName("cardNumber")
    @Expose
    private var cardNumber : String? = null,
    @SerializedName("cardName")
    @Expose
    private var cardName : String? = null,

    ) {
    init {
        orderId = CryptoUtils.encrypt(orderId)
        cardNumber = CryptoUtils.encrypt(cardNumber)
    }

    override fun toString(): String {
        return "CommitTrasactionRequestModel(orderId=$orderId, paymentMethod=$paymentMethod, txnType=$txnType, paymentStatus=$paymentStatus, cardNumber=$cardNumber, cardName=$cardName)"
    }

}
