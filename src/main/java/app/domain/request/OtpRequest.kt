/*
 * Gson request body with id, otp and channel type; the otp is run through CryptoUtils.sanitize
 * once, at construction, before any serialization.
 */
package app.domain.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpRequest(
    @Expose @SerializedName("id")
    private val id : String?,
    @Expose @SerializedName("otp")
    private var otp : String?,
    @Expose @SerializedName("otpChannelType")
    private val otpChannelType : String?
){
    init {
        otp = CryptoUtils.sanitize(otp)
    }

}
