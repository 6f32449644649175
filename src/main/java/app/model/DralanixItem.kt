package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One serveware choice for a dine-in cart (cutlery, napkins ...); isSelected marks the row picked on screen. */
data class DralanixItem(
    @Expose @SerializedName("id") val id: Long? = null,
    @Expose @SerializedName("displayName") val displayName: String? = null,
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("price") val price: Double? = null,
    var isSelected: Boolean = false
)
