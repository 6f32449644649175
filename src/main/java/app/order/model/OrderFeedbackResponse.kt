/*
 * Gson model for the reply to an order feedback call: a status code, message, timestamp and a list
 * of strings, all declared non-null.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderFeedbackResponse(
    @SerializedName("message")
    @Expose
    var message: String,
    @SerializedName("response")
    @Expose
    var response: List<String>,
    @SerializedName("status")
    @Expose
    var status: Int,
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String
) {
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String {
        return "OrderFeedbackResponseModel(message=$message, response=$response, status=$status, timeStamp=$timeStamp)"
    }
}
