/*
 * Holds one nullable image URL from the JSON key "url", defaulting to an empty string, and is
 * parcelable.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BackgroundImage(
    @Expose
    @SerializedName("url")
    private val url: String? = ""
) : Parcelable {
    fun getUrl(): String? = url
}
