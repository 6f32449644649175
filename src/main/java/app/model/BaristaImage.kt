/*
 * Gson model holding a single nullable image URL from the "url" key.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaristaImage(
    @SerializedName("url")
    @Expose
    var url: String? = null
)
