package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The user's profile as the login, sign-up and profile answers carry it and as it is kept (as JSON)
 * in the preferences. Counters and balances arrive encrypted and are decrypted in place.
 */
@Parcelize
data class ProfileData(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("loginId") var loginId: String? = null,
    @SerializedName("userLoginId") var userLoginId: String? = null,
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("tierProgress") var tierProgress: String? = null,
    @SerializedName("totalMsrCardBalance") var totalMsrCardBalance: String? = null,
    @SerializedName("loyaltyNumber") var loyaltyNumber: String? = null,
    @SerializedName("balanceAt") var balanceAt: String? = null,
    @SerializedName("collectDate") var collectDate: String? = null,
    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("emailId") var emailId: String? = null,
    @SerializedName("mobileNumber") var mobileNumber: String? = null,
    @SerializedName("encryptedMobile") var encryptedMobile: String? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: String? = null,
    @SerializedName("profileImage") var profileImage: String? = null,
    @SerializedName("tier") var tier: String? = null,
    @SerializedName("tierLevel") var tierLevel: String? = null,
    @SerializedName("fullName") var fullName: String? = null,
    @SerializedName("lifetimeStars") var lifetimeStars: String? = null,
    @SerializedName("starsRemaining") var starsRemaining: String? = null,
    @SerializedName("referralCode") var referralCode: String? = null,
    @SerializedName("pointsBalance") var pointsBalance: String? = null,
    @SerializedName("bonusPoints") var bonusPoints: String? = null,
    @SerializedName("tierPoints") var tierPoints: String? = null,
    @SerializedName("currentStarBalance") var currentStarBalance: String? = null,
    @SerializedName("starBalance") var starBalance: String? = null,
    @SerializedName("tierUpperLimit") var tierUpperLimit: String? = null,
    @SerializedName("rewardCount") var rewardCount: String? = null,
    @SerializedName("msrCardBalance") var msrCardBalance: String? = null,
    @SerializedName("totalCardBalance") var totalCardBalance: String? = null,
    @SerializedName("balance") var balance: String? = null,
    @SerializedName("enableSMS") var enableSMS: Boolean? = null,
    @SerializedName("enableEmail") var enableEmail: Boolean? = null,
    @SerializedName("isNotificationEnabled") var isNotificationEnabled: Boolean? = null,
    // Tier and wallet summary the rewards refresh returns (the order detail screen saves them).
    @SerializedName("tierName") var tierName: String? = null,
    @SerializedName("tierStatus") var tierStatus: String? = null,
    @SerializedName("cardCount") var cardCount: String? = null,
    @SerializedName("walletBalance") var walletBalance: String? = null,
    @SerializedName("isRewardMember") var isRewardMember: Boolean? = null,
    @SerializedName("state") var state: String? = null, @SerializedName("pincode") var pincode: String? = null
) : Parcelable
