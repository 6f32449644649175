/*
 * Holds a single image URL, defaulting to an empty string, for parcelable transfer.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StarImage(
    @Expose @SerializedName("url") val url: String? = "",
): Parcelable
