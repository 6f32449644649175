/*
 * Describes one rewards section, read from JSON by Gson under the listed keys and passed between
 * Android components as a Parcelable.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, but all are nullable, so readers must still handle null.
 */
@Parcelize
data class RewardsContent(
    @Expose @SerializedName("title") val title: String? = "",
    @Expose @SerializedName("tier") val tier: String? = "",
    @Expose @SerializedName("backgroundImage")  var backgroundImage: BackgroundImage? = BackgroundImage(),
    @Expose @SerializedName("appBackgroundImage")  var appBackgroundImage: AppBackgroundImage? = AppBackgroundImage(),
    @Expose @SerializedName("content") var content: List<Content>? = ArrayList()
): Parcelable
