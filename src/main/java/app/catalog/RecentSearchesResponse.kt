/*
 * Envelope for the user's recent search strings; fields default to null and an empty list when the
 * constructor omits them.
 */
package app.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentSearchesResponse(
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String? = null,

    @Expose
    @SerializedName("status")
    val status: Int? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val response: ArrayList<String> = arrayListOf()
)
