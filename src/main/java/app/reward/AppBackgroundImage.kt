/*
 * Holds a single image URL from the JSON key "url" and can be passed between Android components as
 * a Parcelable.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppBackgroundImage(
    @Expose
    @SerializedName("url")
    private val url: String? = ""
) : Parcelable {
    fun getUrl() = url
}
