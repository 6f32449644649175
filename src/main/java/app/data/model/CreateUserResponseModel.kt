/*
 * Wraps a create-user reply: status, message and time stamp around a nested object holding the new
 * account's id and tokens.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because of the defaults, an absent "response" leaves an empty sub-model rather than null.
 */
data class CreateUserResponseModel(

    @field:SerializedName("timeStamp")
    @field:Expose
    val timeStamp: String? = null,

    @field:SerializedName("status")
    @field:Expose
    val status: Int? = null,

    @field:SerializedName("message")
    @field:Expose
    val message: String? = null,

    @field:SerializedName("response")
    @field:Expose
    val response: CreateUserSubResponseModel? = CreateUserSubResponseModel()
)
