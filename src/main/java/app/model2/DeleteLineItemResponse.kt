/*
 * Keeps timeStamp, status and message private but makes response public, so callers can read the
 * LineItemTotals it holds.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike DeleteCardResponse, response defaults to null, so a missing key leaves it null.
 */
data class DeleteLineItemResponse(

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
    val response: LineItemTotals? = null
){
    override fun toString(): String {
        return "DeleteLineItemResponse(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
