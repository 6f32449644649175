/*
 * Has the same shape as PortalBackgroundImage: one private url field.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PortalDashboardImage(@Expose @SerializedName("url") private val url: String? = null)
