/*
 * Carries the reply to a password change as Gson reads it from JSON: fresh tokens, their lifetimes
 * and a message. Every parameter defaults to null, so Kotlin also emits a no-argument constructor,
 * and any key missing from the reply stays null. The data class supplies equals, hashCode and
 * copy.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse (
    @Expose @SerializedName("isPinSet") val isPinSet: String? = null,
    @Expose @SerializedName("profile") val profile: String? = null,
    @Expose @SerializedName("access_token") val accessToken: String? = null,
    @Expose @SerializedName("expires_in") val expiresIn: Int? = null,
    @Expose @SerializedName("refresh_token") val refreshToken: String? = null,
    @Expose @SerializedName("refresh_expires_in") val refreshExpiresIn: Int? = null,
    @Expose @SerializedName("token_type") val tokenType: String? = null,
    @Expose @SerializedName("id_token") val idToken: String? = null,
    @Expose @SerializedName("message") val message: String? = null
){
    /**
     * Prints every field under the label ChangePasswordRes, including the token values in full.
     */
    override fun toString(): String {
        return "ChangePasswordRes(isPinSet=$isPinSet, " +
                "profile=$profile," +
                " accessToken=$accessToken, " +
                "expiresIn=$expiresIn, " +
                "refreshToken=$refreshToken," +
                " refreshExpiresIn=$refreshExpiresIn, " +
                "tokenType=$tokenType," +
                " idToken=$idToken, " +
                "message=$message)"
    }

}
