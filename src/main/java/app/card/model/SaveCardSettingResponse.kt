/*
 * Holds a reply with the same four keys as ReloadBalanceResponse, except that response is a single
 * string rather than a list. Every field starts non-null, so equals and hashCode need no null
 * handling.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveCardSettingResponse {

    @Expose
    @SerializedName("message")
    var message = ""

    @Expose
    @SerializedName("response")
    var response = ""

    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("timeStamp")
    var timeStamp = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveCardSettingResponse) return false

        if (timeStamp != other.timeStamp) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (response != other.response) return false

        return true
    }

    /**
     * An Int's hashCode is the int itself and an empty string hashes to 0. So status 1 with all
     * strings empty gives 31 * (31 * (31 * 0 + 1) + 0) + 0 = 961.
     */
    override fun hashCode(): Int {
        var result = timeStamp.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaveCardSettingResponseModel(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }

}
