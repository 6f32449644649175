/*
 * Links a screen name to its banner list, which is read from the JSON key content.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannersAttributes(@Expose @SerializedName("screenName") val screenName: String? = null, @Expose @SerializedName("content") val bannerRes: ArrayList<BannerRes> = arrayListOf())
