/*
 * Describes one video block to display: title, heading, description, video and preview image URLs,
 * an optional call-to-action button and a width flag. The nested VideoCtaButton is also
 * Parcelable, which Parcelize needs in order to write it into the same parcel.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isFullWidth is the only non-null field and defaults to false when it is not given.
 */
@Parcelize
data class VideoAttributes(
    @Expose
    @SerializedName("ctaButton")
    val ctaButton: VideoCtaButton? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("videoUrl")
    val videoUrl: String? = null,
    @Expose
    @SerializedName("videoImageUrl")
    val videoImageUrl: String? = null,
    @Expose
    @SerializedName("heading")
    val heading: String? = null,
    @Expose
    @SerializedName("isFullWidth")
    val isFullWidth: Boolean = false,
) : Parcelable
