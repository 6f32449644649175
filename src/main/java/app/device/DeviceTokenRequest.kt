/*
 * Request body pairing a nullable device ID with a required token.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * deviceToken is private, so Kotlin code can't read it back, but Gson still serializes it.
 */
class DeviceTokenRequest (

	@SerializedName("deviceId") @field:Expose
    var deviceId: String?,

	@SerializedName("deviceToken") @field:Expose
	private val deviceToken: String,

)
