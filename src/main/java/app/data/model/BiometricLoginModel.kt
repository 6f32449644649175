/*
 * Wraps a biometric login reply: a timestamp, a numeric status and a message, plus a nested
 * response body that carries its own status and message.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BiometricLoginModel(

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
    var response: BiometricLoginResponse
)
