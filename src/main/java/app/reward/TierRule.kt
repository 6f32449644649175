/*
 * Describes one tier rule read from JSON, with a title, content, a sort order and app and portal
 * image URLs for both the tier and the rule; @Parcelize writes all eight constructor properties to
 * a Parcel.
 */
package app.reward

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TierRule(
    @SerializedName("id")
    @Expose
    private var id: Int?,

    @SerializedName("title")
    @Expose
    private val title: String?,

    @SerializedName("content")
    @Expose
    private val content: String?,

    @SerializedName("sortOrder")
    @Expose
    private val sortOrder: String?,

    @SerializedName("tierAppImageUrl")
    @Expose
    private val tierAppImageUrl: String?,

    @SerializedName("tierPortalImageUrl")
    @Expose
    private val tierPortalImageUrl: String,

    @SerializedName("appImageUrl")
    @Expose
    private val appImageUrl: String,

    @SerializedName("portalImageUrl")
    @Expose
    private val portalImageUrl: String,
) : Parcelable {

    /**
     * Unlike tierAppImageUrl, the other three URL fields have non-null types, so this getter gives
     * Kotlin callers a String rather than a String?.
     */
    fun getAppImageUrl(): String {
        return appImageUrl
    }

    fun getContent(): String? {
        return content
    }

    fun getTierAppImageUrl(): String? {
        return tierAppImageUrl
    }
}
