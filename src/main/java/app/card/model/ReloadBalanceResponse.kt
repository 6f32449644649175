/*
 * Holds a reply made of a message, a status code, a time stamp and a list of ReloadOrderResponse
 * entries. Every field starts non-null, as an empty string, 0 or an empty list, so equals and
 * hashCode need no null checks.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReloadBalanceResponse {

    @Expose
    @SerializedName("message")
    var message = ""

    @Expose
    @SerializedName("response")
    var response: List<ReloadOrderResponse> = listOf()

    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("timeStamp")
    var timeStamp = ""

    /**
     * Comparing response uses List equality. That checks size and then each ReloadOrderResponse in
     * turn by its stored orderID, so the same orders in a different order count as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReloadBalanceResponse) return false

        if (timeStamp != other.timeStamp) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeStamp.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReloadBalanceResponseModel(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }

}
