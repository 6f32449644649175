/*
 * Outer JSON envelope of a feedback reply: a status number, message and timeStamp string, wrapping
 * the FeedbackStarResponse payload under key response.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackStarResponseModel(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("response")
    val response: FeedbackStarResponse,
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String
)
