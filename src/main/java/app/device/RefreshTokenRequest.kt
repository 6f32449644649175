/*
 * Gson request body carrying one refresh token under the JSON key "refreshToken".
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(
    @SerializedName("refreshToken")
    @Expose
    private val refreshToken: String
)
