/*
 * Same shape as the app promo media holder, but its properties are named mediaImages and
 * mediaVideos to match their JSON keys.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPromoMedia(@SerializedName("mediaImages")
                         var mediaImages: ArrayList<String> = ArrayList(),

                         @SerializedName("mediaVideos")
                         var mediaVideos: ArrayList<String> = ArrayList()) : Parcelable
