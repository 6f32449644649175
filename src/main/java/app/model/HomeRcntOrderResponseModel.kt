/*
 * Outer envelope that wraps the recent-order payload under the response key, next to the
 * timeStamp, status and message values.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeRcntOrderResponseModel(
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String,
    @Expose
    @SerializedName("status")
    var status: Int,
    @Expose
    @SerializedName("message")
    var message: String,
    @Expose
    @SerializedName("response")
    var response: HomeRcntOrderResponse
)
