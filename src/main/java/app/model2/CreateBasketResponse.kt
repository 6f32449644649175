/*
 * Gson-mapped response envelope with a nullable timestamp, status and message around a non-null
 * NewBasket read from the "response" key.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateBasketResponse(

	@field:Expose
	@field:SerializedName("timeStamp")
	var timeStamp: String?,

	@field:Expose
	@field:SerializedName("status")
	var status: Int?,

	@field:Expose
	@field:SerializedName("message")
	var message: String?,

	@field:Expose
	@field:SerializedName("response")
	var response: NewBasket
)
