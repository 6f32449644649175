/*
 * Generic reply envelope with a numeric timestamp and status, a message, and a response object
 * that carries its own message. Every field has a default, so a missing key keeps that default.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeneralProfileModel(@Expose @SerializedName("timestamp") val timestamp :Int?=null,
                               @Expose @SerializedName("status") val status : Int?=null,
                               @Expose @SerializedName("message") val message : String?="",
                               @Expose @SerializedName("response") val response : Message?=Message())
