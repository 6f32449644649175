/*
 * Carries a server reply envelope with time stamp, status, message and basket data, each mapped
 * from its JSON key by Gson.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveBasketResponse(
        @Expose @SerializedName("timeStamp") val timeStamp: String?,
        @Expose @SerializedName("status") val status: Int?,
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("response") val response: BasketDataResponse
)
