/*
 * Carries one dashboard image URL, read by Gson from the JSON key "url".
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppDashboardImage(
    @Expose
    @SerializedName("url")
    var url: String? = null,
)
