/*
 * Pairs a banner id with attributes that default to an empty BannersAttributes.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Banners(@Expose @SerializedName("id") val id: Int? = null, @Expose @SerializedName("attributes") val attributes: BannersAttributes? = BannersAttributes())
