/*
 * Body of a biometric login reply, where the status arrives as a string rather than a number.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BiometricLoginResponse(
    @Expose
    @SerializedName("status")
    var status: String,
    @Expose
    @SerializedName("message")
    var message: String
)
