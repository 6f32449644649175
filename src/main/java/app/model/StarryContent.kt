/*
 * Holds one tip entry parsed by Gson. The JSON key __component fills _component, and each other
 * key matches its property name.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor. Absent keys then stay
 * null, and starImage starts as StarImage() unless the JSON sets it, even to null.
 */
data class StarryContent(
    @Expose
    @SerializedName("__component")
    var _component: String? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("starryTipTitle")
    var starryTipTitle: String? = null,
    @Expose
    @SerializedName("starryTipStartDate")
    var starryTipStartDate: String? = null,
    @Expose
    @SerializedName("starryTipEndDate")
    var starryTipEndDate: String? = null,
    @Expose
    @SerializedName("starryTipName")
    var starryTipName: String? = null,
    @Expose
    @SerializedName("starryTipContent")
    var starryTipContent: String? = null,
    @Expose
    @SerializedName("userType")
    var userType: String? = null,
    @Expose
    @SerializedName("starImage")
    var starImage: StarImage? = StarImage()
)
