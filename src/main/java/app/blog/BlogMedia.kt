/*
 * Media of a blog entry, read from JSON and parcelable: a list of video strings and a list of
 * image strings, each empty by default.
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlogMedia(
    @Expose
    @SerializedName("mediaVideos")
    val mediaVideos: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("mediaImages")
    val mediaImages: ArrayList<String> = arrayListOf()
) : Parcelable
