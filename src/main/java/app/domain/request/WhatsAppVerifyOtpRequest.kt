/*
 * Gson request body holding one nullable otp; equality and hash depend on that value alone, so two
 * requests whose otp is null are equal and both hash to 0.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhatsAppVerifyOtpRequest (
    @Expose @SerializedName("otp")
    private var otp : String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WhatsAppVerifyOtpRequest) return false

        if (otp != other.otp) return false

        return true
    }

    override fun hashCode(): Int {
        return otp?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WhatsAppVerifyOtpReqModel(otp=$otp)"
    }
}
