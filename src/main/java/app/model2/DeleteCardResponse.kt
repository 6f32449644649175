/*
 * Wraps a card deletion reply that holds timeStamp, status, message and a nested
 * CardDeleteResponse under the key response.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and a missing response key
 * keeps an empty CardDeleteResponse.
 */
data class DeleteCardResponse(

    @Expose
    @SerializedName("timeStamp")
    private val timeStamp: String? = null,

    @Expose
    @SerializedName("status")
    private val status: Int? = null,

    @Expose
    @SerializedName("message")
    private val message: String? = null,

    @Expose
    @SerializedName("response")
    private val response: CardDeleteResponse? = CardDeleteResponse()
){
    override fun toString(): String {
        return "DeleteCardResponseModel(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
