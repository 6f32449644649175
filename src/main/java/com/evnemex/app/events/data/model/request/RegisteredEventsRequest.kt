/*
 * Gson body querying registered events by transaction id.
 */
package com.evnemex.app.events.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

class RegisteredEventsRequest(transactionId: String?) {
    /**
     * Passed through CryptoUtils.normalize only in the constructor; a later assignment stores the
     * value as given.
     */
    @Expose
    @SerializedName("transactionId")
    var transactionId: String? = CryptoUtils.normalize(transactionId)
}
