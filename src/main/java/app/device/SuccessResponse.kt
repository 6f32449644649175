/*
 * Gson model of a reply whose payload is a list of strings. The constructor defaults allow an
 * empty instance. Equality and hashing cover all four fields by value.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuccessResponse(
    @SerializedName("timeStamp")
    @Expose
    private var timeStamp: String? = null,

    @SerializedName("status")
    @Expose
    private var status: Int? = null,

    @SerializedName("message")
    @Expose
    private var message: String? = null,

    @SerializedName("response")
    @Expose
    private var response: ArrayList<String> = ArrayList()
) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is SuccessResponse) {
            return false
        }

        // The response lists are compared element by element and in order, so the same strings in
        // a different order are not equal.
        return (timeStamp == obj.timeStamp &&
                status == obj.status &&
                message == obj.message &&
                response == obj.response)
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, and the running value is multiplied by 31 before each
        // field is added.
        var result = timeStamp?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (response.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuccessResponse(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }

}
