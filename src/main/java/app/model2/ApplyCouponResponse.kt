/*
 * Wraps a Gson-parsed server reply: a timestamp, numeric status and message around a
 * PriceSummaryResponse payload that defaults to an empty instance rather than null.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplyCouponResponse(
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = null,
    @SerializedName("status")
    @Expose
    val status: Int? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("response")
    @Expose
    val response: PriceSummaryResponse = PriceSummaryResponse()
)
