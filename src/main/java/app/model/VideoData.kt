/*
 * One video entry pairing an optional numeric id with its attributes object; both are null when
 * built without arguments.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoData(@Expose
                     @SerializedName("attributes")
                     val attributes: VideoAttributes? = null,

                     @Expose
                     @SerializedName("id")
                     val id: Int? = null) : Parcelable
