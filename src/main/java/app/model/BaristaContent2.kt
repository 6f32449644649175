/*
 * Gson model pairing a nullable screen name with a list of BaristaContent entries, which starts
 * empty unless the JSON supplies one.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaristaContent2(
    @SerializedName("screenName")
    @Expose
    var screenName: String?=  null,
    @SerializedName("content")
    @Expose
    var content: ArrayList<BaristaContent> = arrayListOf()
) {
    /**
     * Replaces the generated toString, printing screenName and each content element's own
     * toString.
     */
    override fun toString(): String = "BaristaContent(screenName=$screenName, content=$content)"
}
