/*
 * Holds an otp and a userId both as a Gson body and as a Parcelable, so the same object can travel
 * in a Bundle or Intent; @Parcelize generates the parcel code from the constructor properties.
 */
package app.domain.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class WhatsAppOtpVerificationRequest (
    @Expose @SerializedName("otp")
    private var otp : String?,
    @Expose @SerializedName("userId")
    private var userId : String?
):Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhatsAppOtpVerificationRequest) return false

        if (otp != other.otp) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * With both fields null the hash is 0; with only userId set it equals userId.hashCode().
     */
    override fun hashCode(): Int {
        var result = otp?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WhatsAppOtpVerificationReqModel(otp=$otp, userId=$userId)"
    }
}
