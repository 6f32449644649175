/*
 * Response envelope with a message, status, timestamp and a list of strings, all nullable; it is
 * not Parcelable, so it cannot be put in a Bundle.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelRegisteredEventResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("response")
    @Expose
    val response: List<String>? = null,
    @SerializedName("status")
    @Expose
    val status: Int? = null,
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = null
)
