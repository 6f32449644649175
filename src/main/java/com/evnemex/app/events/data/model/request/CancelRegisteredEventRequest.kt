/*
 * Gson request body for cancelling a registered event; the order id and reason both default to
 * null.
 */
package com.evnemex.app.events.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelRegisteredEventRequest(
    @Expose
    @SerializedName("cancelReason")
    val cancelReason: String? = null,
    @Expose
    @SerializedName("orderId")
    val orderId: String? = null){
}
