/*
 * Gson model in which each field maps to the JSON key of the same name.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The response field is typed non-null, but Gson can still leave it null when the key is missing.
 */
data class VerifyOTPResponseModel(
    @Expose
    @SerializedName("timestamp")
    var timestamp: Int?,
    @Expose
    @SerializedName("status")
    var status: Int?,
    @Expose
    @SerializedName("message")
    var message: String?,
    @Expose
    @SerializedName("response")
    var response: VerifyOtpResponse
)
