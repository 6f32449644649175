/*
 * Gson wrapper for the "banners" array, which defaults to an empty list.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CohortBannerResponse(
	@SerializedName("banners")
	@Expose
	var banners: ArrayList<Banners> = arrayListOf()
)
