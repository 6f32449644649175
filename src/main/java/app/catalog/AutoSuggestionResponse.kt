/*
 * Holds the server's autocomplete reply: a timestamp, status code and message, and the suggestion
 * strings in response, all mapped by Gson.
 */
package app.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoSuggestionResponse(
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
    val response: List<String>
)
