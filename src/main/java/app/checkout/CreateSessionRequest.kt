/*
 * Payment-session request body for an order and customer; its JSON keys are snake_case except
 * paymentMode.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

data class CreateSessionRequest(
    @Expose @SerializedName("order_id") var orderId: String? = null,
    @Expose @SerializedName("amount") var amount:String? = "0.00",
    @Expose @SerializedName("currency") var currency:String? = null,
    @Expose @SerializedName("customer_email") var customerEmail:String? = null,
    @Expose @SerializedName("customer_phone") var customerPhone:String? = null,
    @Expose @SerializedName("return_url") var returnUrl:String? = null,
    @Expose @SerializedName("customer_id") var customerId:String? = null,
    @Expose @SerializedName("paymentMode") var paymentMode:String? = null
){
    /**
     * Runs on every construction, copy() included; only orderId, amount, customerEmail and
     * customerPhone pass through CryptoUtils.sanitize, the default amount "0.00" as well, while
     * the other fields keep their given values.
     */
    init {
        orderId = CryptoUtils.sanitize(orderId)
        amount = CryptoUtils.sanitize(amount)
        customerEmail= CryptoUtils.sanitize(customerEmail)
        customerPhone= CryptoUtils.sanitize(customerPhone)
    }
}
