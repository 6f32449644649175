/*
 * Wraps a dynamic-link reply in the status envelope; every field has a default, so a reply without
 * a response key still yields a DynamicLink().
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DynamicLinkResponse(
        @Expose @SerializedName("timeStamp") val timeStamp: String? = null,
        @Expose @SerializedName("status") val status: Int? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("response") val response: DynamicLink? = DynamicLink()
)
