/*
 * Holds a block of text with an optional star image, read from JSON and parcelable.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Content(
    @Expose
    @SerializedName("title")
    private val title: String? = "",

    @Expose
    @SerializedName("content")
    private val content: String? = "",

    @Expose
    @SerializedName("starImage")
    private var starImage: StarImage? = StarImage()
) : Parcelable {
    /**
     * The title has no getter, so only content and star image are read back.
     */
    fun getContent(): String? = content
    fun getStarImage(): StarImage? = starImage
}
