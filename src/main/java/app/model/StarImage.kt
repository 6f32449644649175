/*
 * Gson model holding one image url, kept in a private property.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StarImage(
        @Expose
        @SerializedName("url")
        private var url: String? = null
)
