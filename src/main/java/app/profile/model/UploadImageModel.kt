/*
 * Reply envelope for an image upload with timestamp, status and message. Its response holds the
 * image path, which can be read decrypted through decryptedImagePath.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageModel(
    @Expose @SerializedName("timestamp") val timestamp: Int? = null,
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("message") val message: String? = "",
    @Expose @SerializedName("response") val response: Response? = Response()
)
