/*
 * Gson reads the outer envelope of a saved-card reply: timestamp, numeric status and message
 * beside the nested response body.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavedCardResponseModel(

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
    val response: SavedCardResponse)
