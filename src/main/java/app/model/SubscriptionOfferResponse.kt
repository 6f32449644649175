/*
 * Wraps a list of subscription offers with the timestamp, status and message read alongside it.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson uses the generated no-argument constructor, and a missing
 * response key leaves an empty list.
 */
data class SubscriptionOfferResponse(
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String? = null,
    @SerializedName("status")
    @Expose
    var status: Int? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("response")
    @Expose
    var response: ArrayList<SubscriptionOffer>? = ArrayList()
) {
    override fun toString(): String {
        return "SubscriptionOfferResponse(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
