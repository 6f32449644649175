package app.model.ecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only response is public; Gson fills message, status and timeStamp, but nothing outside this
 * class can read them.
 */
data class ComposeECardDataResponseModel(

    @Expose
    @SerializedName("message")
    private val message: String,
    @Expose
    @SerializedName("response")
    val response: ComposeECardData,
    @Expose
    @SerializedName("status")
    private val status: Int,
    @Expose
    @SerializedName("timeStamp")
    private val timeStamp: String

) {
    /** The e-gift order created by the initiation; its id is the payment order id. */
    data class ComposeECardData(
        @Expose
        @SerializedName("id")
        val id: String?
    )
}
