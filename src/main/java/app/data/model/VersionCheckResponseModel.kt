/*
 * Envelope of a version check reply whose timestamp is an Int, unlike the string timeStamp in the
 * login envelopes; response is non-null and has no default.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VersionCheckResponseModel(
    @Expose
    @SerializedName("timestamp")
    var timestamp: Int? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("response")
    var response: VersionCheckResponse
)
