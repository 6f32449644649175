/*
 * Wraps the JSON data array of video entries; the list and each element may be null.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoResponse(@Expose
                         @SerializedName("data")
                         val data: List<VideoData?>? = null) : Parcelable
