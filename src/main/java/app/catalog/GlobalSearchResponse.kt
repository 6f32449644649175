/*
 * Envelope for a global search reply: status metadata plus one SearchResponse object, which holds
 * the key, count and results.
 */
package app.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GlobalSearchResponse(
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String,

    @Expose
    @SerializedName("status")
    val status: Int,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("response")
    val response: SearchResponse
)
