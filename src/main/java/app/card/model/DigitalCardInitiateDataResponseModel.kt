/*
 * Gson model of a reply carrying an OrderResponse along with status, message and timestamp.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and has no default, unlike CommonResponse.
 */
data class DigitalCardInitiateDataResponseModel(
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("response")
    @Expose
    val response: OrderResponse,
    @SerializedName("status")
    @Expose
    val status: Int,
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String
)
