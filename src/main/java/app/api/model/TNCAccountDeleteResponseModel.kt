/*
 * Carries a Gson-parsed reply holding a time stamp, a status, a message and a nested
 * TNCAccountDeleteResponse. Equality and hashing treat every field as nullable, and only response
 * is readable from outside.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TNCAccountDeleteResponseModel(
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
    var response: TNCAccountDeleteResponse? = TNCAccountDeleteResponse()
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TNCAccountDeleteResponseModel) return false

        if (timeStamp != other.timeStamp) return false
        if (status != other.status) return false
        if (message != other.message) return false
        // response defaults to a fresh TNCAccountDeleteResponse, so two instances built without
        // arguments compare equal through that class's equals.
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeStamp?.hashCode() ?: 0
        // A null status adds 0, the same as status 0, but equals still separates null from 0
        // because it compares the Int? values.
        result = 31 * result + (status ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TNCAccountDeleteResponseModel(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
