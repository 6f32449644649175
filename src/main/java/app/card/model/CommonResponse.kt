/*
 * Gson envelope for server replies whose response payload is a plain string.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field, status included, is nullable and defaults to null.
 */
data class CommonResponse(

    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = null,
    @SerializedName("status")
    @Expose
    val status: Int? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("response")
    @Expose
    val response: String? = null
)
