/*
 * Gson envelope for a reorder reply, with timestamp, status code and message around the basket
 * data held in response.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReorderResponse(
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String,
    @SerializedName("status")
    @Expose
    var status: Int,
    @SerializedName("message")
    @Expose
    var message: String,
    @SerializedName("response")
    @Expose
    var response: BasketResponse
) {
    /**
     * The nested basket prints through its own toString, so it appears labelled Response.
     */
    override fun toString(): String {
        return "ReorderResponse(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
