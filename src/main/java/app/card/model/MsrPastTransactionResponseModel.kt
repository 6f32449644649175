/*
 * Wraps a message, status and timestamp around one MsrPastTransactionResponse page.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, unlike GifteeDataResponse.
 */
data class MsrPastTransactionResponseModel(
    @SerializedName("message")
    @Expose
    var message: String,

    @SerializedName("response")
    @Expose
    var response: MsrPastTransactionResponse,

    @SerializedName("status")
    @Expose
    var status: Int,

    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String
)
