/*
 * Holds three required, non-null strings for committing a transaction. Unlike
 * CommitTransactionRequestModel, nothing here is encrypted, so orderId is sent exactly as passed.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MsrCommitTransactionRequest(
    @SerializedName("orderId") @Expose private var orderId : String,
    @SerializedName("paymentStatus") @Expose private var paymentStatus : String,
    @SerializedName("paymentMethod") @Expose private var paymentMethod : String,
) {
    override fun toString(): String {
        return "MSRCommitTransactionRequest(orderId=$orderId, paymentStatus=$paymentStatus, paymentMethod=$paymentMethod)"
    }
}
