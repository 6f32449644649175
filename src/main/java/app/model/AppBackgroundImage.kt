/*
 * Carries one background image URL, read by Gson from the JSON key "url".
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppBackgroundImage(
    @Expose
    @SerializedName("url")
    var url: String? = null,
)
