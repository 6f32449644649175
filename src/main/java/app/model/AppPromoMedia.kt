/*
 * Carries the image and video string lists read from JSON keys mediaImages and mediaVideos,
 * passable between Android components as a Parcelable.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppPromoMedia(@SerializedName("mediaImages")
                         var images: ArrayList<String> = ArrayList(),

                         @SerializedName("mediaVideos")
                         var videos: ArrayList<String> = ArrayList()) : Parcelable
