/*
 * Holds one barista message entry read from JSON by Gson. Each property is bound to its key
 * through @SerializedName and marked @Expose, so it is kept when Gson filters on that annotation.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null. The start and end dates
 * stay as raw strings and are not parsed here.
 */
data class BaristaContent(
    @SerializedName("__component")
    @Expose
    var _component: String?,

    @SerializedName("id")
    @Expose
    var id: Int?,

    @SerializedName("baristaTitle")
    @Expose
    var baristaTitle: String?,

    @SerializedName("baristaStartDate")
    @Expose
    var baristaStartDate: String?,

    @SerializedName("baristaEndDate")
    @Expose
    var baristaEndDate: String?,

    @SerializedName("baristaName")
    @Expose
    var baristaName: String?,

    @SerializedName("baristaContent")
    @Expose
    var baristaContent: String?,

    @SerializedName("userType")
    @Expose
    var userType: String?,

    @SerializedName("baristaBgImage")
    @Expose
    var baristaBgImage: BaristaBgImage?,

    @SerializedName("baristaImage")
    @Expose
    var baristaImage: BaristaImage?,

    @SerializedName("isBaristaMessageActive")
    @Expose
    var isBaristaMessageActive: Boolean?
) {
    /**
     * Replaces the data class's generated text with output labelled BRContent, printing the nested
     * images through their own toString.
     */
    override fun toString(): String {
        return "BRContent(_component=$_component, id=$id, baristaTitle=$baristaTitle, baristaStartDate=$baristaStartDate, baristaEndDate=$baristaEndDate, baristaName=$baristaName, baristaContent=$baristaContent, userType=$userType, baristaBgImage=$baristaBgImage, baristaImage=$baristaImage, isBaristaMessageActive=$isBaristaMessageActive)"
    }
}
