/*
 * Gson request body for creating a user in the WhatsApp flow, holding the mobile number, email,
 * password, its confirmation and a pin, all nullable and stored as passed. equals compares all
 * five values field by field, and hashCode folds them in the same order, so equal requests share a
 * hash.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhatsAppCreateUserRequest(
    @Expose @SerializedName("mobileNumber")
    private var mobileNumber : String?,
    @Expose @SerializedName("emailId")
    private var emailId : String?,
    @Expose
    @SerializedName("password")
    private var password : String?,
    @Expose
    @SerializedName("confirmPassword")
    private var confirmPassword : String?,
    @Expose @SerializedName("pin")
    private var pin : String?

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhatsAppCreateUserRequest) return false

        if (mobileNumber != other.mobileNumber) return false
        if (emailId != other.emailId) return false
        if (password != other.password) return false
        if (confirmPassword != other.confirmPassword) return false
        if (pin != other.pin) return false

        return true
    }

    /**
     * Each step multiplies by 31 and then adds the next field's hash; with only pin set the result
     * is just pin.hashCode(), because the earlier null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = mobileNumber?.hashCode() ?: 0
        result = 31 * result + (emailId?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (confirmPassword?.hashCode() ?: 0)
        result = 31 * result + (pin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WhatsAppCreateUserReqModel(mobileNumber=$mobileNumber, emailId=$emailId, password=$password, confirmPassword=$confirmPassword, pin=$pin)"
    }
}
