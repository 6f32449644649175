/*
 * Holds image and video string lists that Gson reads from JSON and that Android components pass to
 * each other as a Parcelable.
 */
package blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppBlogMedia(
    @Expose
    @SerializedName("mediaImages")
    val mediaImages: ArrayList<String> = arrayListOf(),

    @Expose
    @SerializedName("mediaVideos")
    val mediaVideos: ArrayList<String> = arrayListOf(),
) : Parcelable
