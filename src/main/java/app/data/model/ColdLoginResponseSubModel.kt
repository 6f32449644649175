/*
 * Holds the token and account-state fields of a login response, read from JSON by Gson under the
 * snake_case and camelCase keys named in each SerializedName. Every field is nullable, so a
 * missing key leaves null rather than failing the parse.
 */
package app.data.model

import app.api.model.ProfileData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; when "profile" is absent
 * the field stays an empty ProfileData instead of null.
 */
data class ColdLoginResponseSubModel(

    @field:SerializedName("access_token")
    @field:Expose
    val accessToken: String? = null,

    @field:SerializedName("expires_in")
    @field:Expose
    val expiresIn: Int? = null,

    @field:SerializedName("refresh_token")
    @field:Expose
    val refreshToken: String? = null,

    @field:SerializedName("refresh_expires_in")
    @field:Expose
    val refreshExpiresIn: Int? = null,

    @field:SerializedName("token_type")
    @field:Expose
    val tokenType: String? = null,

    @field:SerializedName("id_token")
    @field:Expose
    val idToken: String? = null,

    @field:SerializedName("isPinSet")
    @field:Expose
    val isPinSet: Boolean? = null,

    @field:SerializedName("security")
    @field:Expose
    val security: Boolean? = null,

    @field:SerializedName("isLogin")
    @field:Expose
    val isLogin: Boolean? = null,

    @field:SerializedName("type")
    @field:Expose
    val type: String? = null,

    @field:SerializedName("profile")
    @field:Expose
    val profile: ProfileData? = ProfileData()
)
