/*
 * Reply envelope for avatar images with timestamp, status and message. Its response holds a
 * ProfileAvatar, whose data list nests Data and then Attributes.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileAvatarImageModel(
    @Expose @SerializedName("timestamp") val timestamp :Int?=null,
    @Expose @SerializedName("status") val status : Int?=null,
    @Expose @SerializedName("message") val message : String?="",
    @Expose @SerializedName("response") val response : ProfileAvatar?=ProfileAvatar()
)
