/*
 * Gson model of a token-refresh reply, holding a timestamp, a status, a message and a nested
 * RefreshResponse in private fields that Gson fills by reflection. equals, hashCode and toString
 * read the lateinit response through responseOrNull, so they do not throw when the JSON had no
 * response field. getResponse, by contrast, throws UninitializedPropertyAccessException in that
 * case.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshTokenResponse {
    @SerializedName("timeStamp")
    @Expose
    private var timeStamp: String? = null

    @SerializedName("status")
    @Expose
    private var status: Int? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("response")
    @Expose
    private lateinit var response: RefreshResponse

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is RefreshTokenResponse) return false

        // Two null timestamps count as equal, while null against a non-null value does not; the
        // next two checks use the same rule.
        if (if (timeStamp != null) (timeStamp != obj.timeStamp) else obj.timeStamp != null) return false
        if (if (status != null) (status != obj.status) else obj.status != null) return false
        if (if (message != null) message!! != obj.message else obj.message != null) return false
        return responseOrNull() == obj.responseOrNull()
    }

    override fun hashCode(): Int {
        var result = if (timeStamp != null) timeStamp!!.hashCode() else 0
        result = 31 * result + if (status != null) status.hashCode() else 0
        result = 31 * result + if (message != null) message.hashCode() else 0
        // An unset response is null here, and Kotlin's hashCode on null gives 0, so this stays
        // consistent with equals.
        result = 31 * result + responseOrNull().hashCode()
        return result
    }

     override fun toString(): String {
        return ("RefreshTokenResponseModel(timeStamp=$timeStamp, status=$status, message=$message, response=${responseOrNull()})")
    }

     fun getResponse(): RefreshResponse {
        return response
    }

    private fun responseOrNull(): RefreshResponse? =
        if (::response.isInitialized) response else null
}
