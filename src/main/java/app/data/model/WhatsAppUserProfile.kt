/*
 * Holds a user profile, from names and contact details to star balance, tier and notification
 * switches, mapped to JSON keys by Gson and made Parcelable by @Parcelize so it can be passed in a
 * Bundle or Intent.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so a JSON key that is absent or null leaves null rather than a default.
 * The three enable flags are Boolean?, which keeps absent apart from false. Star, reward and tier
 * figures are kept as String, so callers must parse them before any arithmetic.
 */
@Parcelize
data class WhatsAppUserProfile(
    @Expose
    @SerializedName("anniverSaryDate")
    var anniverSaryDate: String?,

    @Expose
    @SerializedName("currentStarBalance")
    var currentStarBalance: String?,

    @Expose
    @SerializedName("dateOfBirth")
    var dateOfBirth: String?,

    @Expose
    @SerializedName("emailId")
    var emailId: String?,

    @Expose
    @SerializedName("enableEmail")
    var enableEmail: Boolean?,

    @Expose
    @SerializedName("enablePush")
    var enablePush: Boolean?,

    @Expose
    @SerializedName("enableSMS")
    var enableSMS: Boolean?,

    @Expose
    @SerializedName("firstName")
    var firstName: String?,

    @Expose
    @SerializedName("lastName")
    var lastName: String?,

    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String?,

    @Expose
    @SerializedName("profileImage")
    var profileImage: String?,

    @Expose
    @SerializedName("referralCode")
    var referralCode: String?,

    @Expose
    @SerializedName("rewardCount")
    var rewardCount: String?,

    @Expose
    @SerializedName("starBalance")
    var starBalance: String?,

    @Expose
    @SerializedName("starEarned")
    var starEarned: String?,

    @Expose
    @SerializedName("tier")
    var tier: String?,

    @Expose
    @SerializedName("tierUpperLimit")
    var tierUpperLimit: String?,

    @Expose
    @SerializedName("unreadNotification")
    var unreadNotification: Int?,

    @Expose
    @SerializedName("userId")
    var userId: String?,
) : Parcelable
