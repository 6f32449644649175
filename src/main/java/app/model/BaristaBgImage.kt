/*
 * Gson-mapped holder for one nullable background image url from JSON.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaristaBgImage(
	@SerializedName("url")
	@Expose
	var url: String? = null
)
