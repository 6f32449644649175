/*
 * Gson request body carrying one transaction id under the key transactionId.
 */
package payment.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionRequest(
    @field:Expose
    @SerializedName("transactionId")
    private var transactionId: String
)
