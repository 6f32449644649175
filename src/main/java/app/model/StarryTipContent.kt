/*
 * Groups tip entries under a screenName, and content defaults to an empty list when its JSON key
 * is absent.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StarryTipContent(
    @Expose
    @SerializedName("screenName")
    var screenName: String? = null,
    @Expose
    @SerializedName("content")
    var content: ArrayList<StarryContent> = ArrayList(),
)
