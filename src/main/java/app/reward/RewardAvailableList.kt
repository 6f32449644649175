/*
 * One reward entry from the API, with star value, offer code, redemption and expiry flags and icon
 * URLs; Parcelize lets it be passed between Android components.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * As a data class, equality, hashCode and copy cover all sixteen properties, including the private
 * ones; isHeader and rowHeaderName carry no SerializedName, so Gson matches them by field name.
 */
@Parcelize
data class RewardAvailableList(
    @SerializedName("title") var title: String? = "",
    @SerializedName("subTitle") var subTitle: String? = "",
    @SerializedName("expiryDate") private var expiryDate: String? = "",
    @SerializedName("rewardName") private var rewardName: String? = "",
    @SerializedName("rewardType") var rewardType: String? = "",
    @SerializedName("offerCode") var offerCode: String? = "",
    @SerializedName("starValue") var starValue: Double? = 0.0,
    @SerializedName("isRewardRedeemed") var isRewardRedeemed: Boolean? = false,
    @SerializedName("redemptionDate") private var redemptionDate: String? = "",
    @SerializedName("rewardStartdate") private var rewardStartdate: String? = "",
    @SerializedName("isRewardExpired") var isRewardExpired: Boolean? = false,
    @SerializedName("iconUrl") var iconUrl: String? = "",
    @SerializedName("isFreeDrink") var isFreeDrink: Boolean? = false,
    @SerializedName("freeDrinkIcon") var freeDrinkIcon: String? = "",
    private var isHeader: Boolean? = false,
    private var rowHeaderName: String? = ""
) : Parcelable
