/*
 * Describes the call-to-action button on a video block: its label, link value, target and theme
 * colour, all held as optional strings.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every value is nullable, so callers decide what an absent link, target or colour means.
 */
@Parcelize
data class VideoCtaButton(
    @Expose
    @SerializedName("ctaTitle")
    val ctaTitle: String? = null,
    @Expose
    @SerializedName("linkToValue")
    val linkToValue: String? = null,
    @Expose
    @SerializedName("target")
    val target: String? = null,
    @Expose
    @SerializedName("themeColor")
    val themeColor: String? = null,
) : Parcelable
