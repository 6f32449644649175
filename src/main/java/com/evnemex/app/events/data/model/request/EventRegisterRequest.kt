/*
 * Gson body naming the event to register for.
 */
package com.evnemex.app.events.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

class EventRegisterRequest(eventId: String?) {

    /**
     * Normalized once at construction; a later assignment skips CryptoUtils.normalize.
     */
    @Expose
    @SerializedName("eventId")
    var eventId: String? = CryptoUtils.normalize(eventId)
}
