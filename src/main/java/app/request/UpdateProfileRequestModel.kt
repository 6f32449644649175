/*
 * Builds a profile update body. The constructor encrypts the mobile number, email and profile
 * image through CryptoUtils before Gson serializes them, while the names and the avatar flag stay
 * as given.
 */
package app.request

import app.security2.CryptoUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateProfileRequestModel(
    @Expose
    @SerializedName("firstName")
    var firstName: String? = null,

    @Expose
    @SerializedName("lastName")
    var lastName: String? = null,

    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,

    @Expose
    @SerializedName("emailId")
    var emailId: String? = null,


    @Expose
    @SerializedName("profileImage")
    var profileImg: String? = null,
    @Expose
    @SerializedName("isAvatar")
    var isAvatar: Boolean? = null,

    ) {

    /**
     * Runs on every construction, so feeding an existing model's fields into a new one encrypts
     * those three values a second time. Later assignments through the setters are not encrypted.
     */
    init {

        mobileNumber = CryptoUtils.encrypt(mobileNumber)
        emailId = CryptoUtils.encrypt(emailId)
        profileImg = CryptoUtils.encrypt(profileImg)
    }

    /**
     * Compares the stored, already encrypted values, so equality depends on what
     * CryptoUtils.encrypt returned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateProfileRequestModel) return false
        return firstName == other.firstName && lastName == other.lastName && mobileNumber == other.mobileNumber && emailId == other.emailId && profileImg == other.profileImg && isAvatar == other.isAvatar
    }

    override fun hashCode(): Int {
        var result = (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (emailId?.hashCode() ?: 0)
        result = 31 * result + (profileImg?.hashCode() ?: 0)
        result = 31 * result + (isAvatar?.hashCode() ?: 0)
        return result
    }

    /**
     * Shows the three encrypted fields in their stored form.
     */
    override fun toString(): String {
        return "UpdateProfileRequestModel(firstName=$firstName, lastName=$lastName, mobileNumber=$mobileNumber, emailId=$emailId, profileImg=$profileImg, isAvatar=$isAvatar)"
    }


}
