/*
 * Payment update request body with Gson keys taken from SerializedName. At construction, orderId
 * and cardNumber are replaced by their CryptoUtils.encrypt results, so the stored fields hold the
 * encrypted values; the other fields are kept as given.
 */
package payment.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentRequest(
    @field:Expose
    @SerializedName("orderId")
    private var orderId: String,
    @field:Expose
    @SerializedName("paymentMethod")
    private val paymentMethod: String,
    @field:Expose
    @SerializedName("paymentStatus")
    private val paymentStatus: String,
    @field:Expose
    @SerializedName("cardNumber")
    private var cardNumber: String?,
    @field:Expose
    @SerializedName("eventId")
    private var eventId: String
) {
    init {
        orderId = CryptoUtils.encrypt(orderId)
        cardNumber = CryptoUtils.encrypt(cardNumber)
    }
}
