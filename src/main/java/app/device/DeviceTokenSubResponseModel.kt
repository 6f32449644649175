/*
 * Inner payload of the token reply; only guestToken is public, while message stays private.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceTokenSubResponseModel (

	@SerializedName("message") @field:Expose
	private var message: String? = null,

	@SerializedName("guestToken") @field:Expose
	var guestToken: String? = null
)
