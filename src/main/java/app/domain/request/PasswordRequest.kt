/*
 * Gson request body carrying a user id and a password, both required non-null strings.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PasswordRequest(
    @Expose @SerializedName("userId")
    private val userId : String,
    @Expose @SerializedName("password")
    private var password : String,
)
