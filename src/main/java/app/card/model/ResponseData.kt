/*
 * Carries a response code and message pair under Gson names, with equality based on both values.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class ResponseData(

    @Expose(serialize = true, deserialize = true)
    @SerializedName("responseCode")
    var responseCode: Int? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("responseMsg")
    val responseMsg: String? = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseData) return false

        if (responseCode != other.responseCode) return false
        if (responseMsg != other.responseMsg) return false

        return true
    }

    /**
     * An Int's hash is its own value, so responseCode is used directly and null counts as 0. For
     * code 200 and a null message the result is 31 * 200 + 0 = 6200.
     */
    override fun hashCode(): Int {
        var result = responseCode ?: 0
        result = 31 * result + (responseMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseData(responseCode=$responseCode, responseMsg=$responseMsg)"
    }

}
