/*
 * Gson request body pairing an id with an otp, which is replaced by its CryptoUtils.sanitize
 * result during construction.
 */
package app.domain.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpVerifyRequest(
    @Expose @SerializedName("id")
    private val id : String?,
    @Expose @SerializedName("otp")
    private var otp : String?
){
    init {
        otp = CryptoUtils.sanitize(otp)
    }
}
