/*
 * Carries an uploaded image's path as received. decryptedImagePath has no backing field, so it
 * runs CryptoUtils.decrypt on every read.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

data class Response(
    @Expose @SerializedName("imagePath") val imagePath: String? = ""
)
{val decryptedImagePath: String
    get() = CryptoUtils.decrypt(imagePath)
}
