/*
 * Gson request body for registering a user: id, names, date of birth, referral code, SMS and email
 * opt-ins and a device token, all nullable and defaulting to null. The referral code is replaced
 * by its sanitized form during construction. equals and hashCode both cover all eight fields.
 */
package app.domain.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterUserRequest(
    @Expose @SerializedName("userId")
    private var userId : String? =null,
    @Expose @SerializedName("firstName")
    private var firstName : String? =null,
    @Expose @SerializedName("lastName")
    private var lastName : String? =null,
    @Expose @SerializedName("dateOfBirth")
    private var dateOfBirth : String? =null,
    @Expose @SerializedName("referralCode")
    private var referralCode : String? =null,

    @Expose @SerializedName("enableSMS")
    private var enableSMS : Boolean?=null,
    @Expose @SerializedName("enableEmail")
    private var enableEmail : Boolean?=null,
    @Expose @SerializedName("deviceToken")
    private var deviceToken : String?=null

){
    /**
     * init runs after the constructor has assigned the properties, so the stored referralCode, and
     * with it equals, hashCode and the JSON, uses the value returned by CryptoUtils.sanitize
     * instead of the raw argument.
     */
    init{
          referralCode=CryptoUtils.sanitize(referralCode)
    }

    /**
     * The Boolean? flags are compared as values, so enableSMS = null and enableSMS = false make
     * two requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterUserRequest) return false

        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (referralCode != other.referralCode) return false
        if (enableSMS != other.enableSMS) return false
        if (enableEmail != other.enableEmail) return false
        if (deviceToken != other.deviceToken) return false

        return true
    }

    /**
     * Fields are folded in declaration order, with null counting as 0; for example, a request with
     * only userId set hashes to userId.hashCode() times 31 to the seventh power, with Int overflow
     * wrapping.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (referralCode?.hashCode() ?: 0)
        result = 31 * result + (enableSMS?.hashCode() ?: 0)
        result = 31 * result + (enableEmail?.hashCode() ?: 0)
        result = 31 * result + (deviceToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterUserRequestModel(userId=$userId, firstName=$firstName, lastName=$lastName, dateOfBirth=$dateOfBirth, referralCode=$referralCode, enableSMS=$enableSMS, enableEmail=$enableEmail, deviceToken=$deviceToken)"
    }
}
