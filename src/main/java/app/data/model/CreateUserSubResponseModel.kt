/*
 * Carries the id and token pair returned for a new user; each field stays null when the JSON omits
 * it.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateUserSubResponseModel(

    @field:SerializedName("id")
    @field:Expose
    val id: String? = null,

    @field:SerializedName("accessToken")
    @field:Expose
    val accessToken: String? = null,

    @field:SerializedName("refreshToken")
    @field:Expose
    val refreshToken: String? = null
)
