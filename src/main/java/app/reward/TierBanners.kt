/*
 * Describes one tier banner from JSON, with separate image and background URLs for app and portal.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * sortOrder is text, so sorting on it as-is puts "10" before "2"; every field has a default when
 * constructed without arguments.
 */
@Parcelize
data class TierBanners(
    @Expose @SerializedName("id") var id: Int? = 0,
    @Expose @SerializedName("heading") val heading: String? = "",
    @Expose @SerializedName("content") val content: String? = "",
    @Expose @SerializedName("sortOrder") val sortOrder: String? = "",
    @Expose @SerializedName("bannerAppImageUrl") val bannerAppImageUrl: String? = "",
    @Expose @SerializedName("bannerAppBGUrl") val bannerAppBGUrl: String? = "",
    @Expose @SerializedName("bannerPortalImageUrl") val bannerPortalImageUrl: String? = "",
    @Expose @SerializedName("bannerPortalBGUrl") val bannerPortalBGUrl: String? = "",
) : Parcelable
