/*
 * Models the JSON reply to a logout request; Gson fills the four private annotated fields. It
 * compares, hashes and prints itself from all four, so two replies with equal field values count
 * as equal.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogoutSuccessModel {
    @SerializedName("timeStamp")
    @Expose
    private var timeStamp: String? = null

    @SerializedName("status")
    @Expose
    private var status: Int? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    /**
     * Because this field is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException, and equals, hashCode and toString all read it.
     */
    @SerializedName("response")
    @Expose
    private lateinit var response: LogoutResponse

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutSuccessModel) return false

        if (timeStamp != other.timeStamp) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash. With the three nullable fields null and a
        // response hash of h, the result is 31*(31*(31*0+0)+0)+h = h.
        var result = timeStamp?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogoutSuccessModel(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }


}
