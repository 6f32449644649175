/*
 * Carries a rewards attributes block: text, app and portal image URLs, KYB table rows, tier
 * content and rules, and rewards content, each bound to its JSON key and parcelable as a whole.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from all ten constructor properties, so the portal image URLs,
 * which have no getter, still survive parcelling.
 */
@Parcelize
data class Attributes(
    @Expose
    @SerializedName("content")
    private val content: String?,

    @Expose
    @SerializedName("title")
    private val title: String?,

    @Expose
    @SerializedName("bannerAppImageUrl")
    private val bannerAppImageUrl: String?,

    @Expose
    @SerializedName("logoAppImageUrl")
    private val logoAppImageUrl: String?,

    @Expose
    @SerializedName("bannerPortalImageUrl")
    private val bannerPortalImageUrl: String?,

    @Expose
    @SerializedName("logoPortalImageUrl")
    private val logoPortalImageUrl: String?,

    @Expose
    @SerializedName("kybTable")
    private var kybTable: MutableList<KybTable>,

    @Expose
    @SerializedName("tierContent")
    private var tierContent: MutableList<TierContent>,

    @Expose
    @SerializedName("tierRules")
    private var tierRules: TierRules,

    @Expose
    @SerializedName("rewardsContent")
    private var rewardsContent: RewardsContent
) : Parcelable {

    fun getBannerAppImageUrl() = bannerAppImageUrl

    fun getContent() = content

    /**
     * Hands out the list itself, not a copy, so any change a caller makes shows up in this object.
     */
    fun getKybTable() = kybTable

    fun getLogoAppImageUrl() = logoAppImageUrl

    fun getRewardsContent() = rewardsContent

    fun getTierContent() = tierContent

    fun getTierRules() = tierRules

    fun getTitle() = title
}
