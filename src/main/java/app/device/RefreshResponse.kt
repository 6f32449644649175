/*
 * Gson model of a token refresh reply keyed in snake_case, such as access_token; access token,
 * refresh token and token type are public, while both expiry fields and the id token are private
 * and null by default.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshResponse(
	@SerializedName("access_token") @field:Expose
	var accessToken: String? = null,
	@SerializedName("expires_in") @field:Expose
	private var expiresIn: Int? = null,
	@SerializedName("refresh_token") @field:Expose
	var refreshToken: String? = null,
	@SerializedName("refresh_expires_in") @field:Expose
	private var refreshExpiresIn: Int? = null,
	@SerializedName("token_type") @field:Expose
	var tokenType: String? = null,
	@SerializedName("id_token") @field:Expose
	private var idToken: String? = null
)
