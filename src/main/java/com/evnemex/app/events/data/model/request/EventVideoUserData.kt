/*
 * Gson payload with one required device id; because it is Serializable, it can also go in a
 * Bundle.
 */
package com.evnemex.app.events.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventVideoUserData(
    @Expose
    @SerializedName("deviceId")
    val deviceId: String
):Serializable
