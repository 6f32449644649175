/*
 * Carries a favourite-order reply parsed by Gson whose response body is kept as a raw JsonElement
 * tree, so the reply parses whatever shape that body has. All four fields are private, so outside
 * code can only compare, hash or print instances.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderFavouriteResponse {
    @SerializedName("message")
    @Expose
    private lateinit var message: String

    @SerializedName("response")
    @Expose
    private lateinit var response: com.google.gson.JsonElement

    @SerializedName("status")
    @Expose
    private var status:Int=0

    @SerializedName("timeStamp")
    @Expose
    private lateinit var timeStamp: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderFavouriteResponse) return false

        if (message != other.message) return false
        // Uses Gson's own JsonElement equality, so two separately parsed trees with the same
        // content compare equal.
        if (response != other.response) return false
        if (status != other.status) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + response.hashCode()
        // Adds the Int directly, which gives the same value as status.hashCode() would.
        result = 31 * result + status
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderFavouriteResponseModel(message=$message, response=$response, status=$status, timeStamp=$timeStamp)"
    }
}
