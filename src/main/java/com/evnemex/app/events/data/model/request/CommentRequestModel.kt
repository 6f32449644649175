/*
 * Gson body pairing an event id with comment text; neither may be null.
 */
package com.evnemex.app.events.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentRequestModel(
    @Expose
    @SerializedName("eventId")
    val ExposeEventId: String,
    @Expose
    @SerializedName("comments")
    val Comments: String
) {

}
