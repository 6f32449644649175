/*
 * Holds an avatar's title and its list of image URLs; both default to empty when the key is
 * missing.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attributes(
    @Expose @SerializedName("avatarTitle") val avatarTitle: String? = "",
    @Expose @SerializedName("imageUrls") val imageUrls: ArrayList<String> = arrayListOf()
)
