/*
 * Gson model of the device token reply; timestamp, status and message are private, so callers read
 * only the nested response.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * response is declared non-null, but Gson fills fields by reflection, so a reply without that key
 * can still leave it null.
 */
data class DeviceTokenResponseModel(

	@SerializedName("timestamp") @field:Expose
	private var timestamp: Int? = null,

	@SerializedName("status") @field:Expose
	private var status: Int? = null,

	@SerializedName("message") @field:Expose
	private var message: String? = null,

	@SerializedName("response") @field:Expose
	var response: DeviceTokenSubResponseModel,
)
