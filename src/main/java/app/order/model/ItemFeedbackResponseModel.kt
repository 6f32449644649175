/*
 * Gson-read reply to item feedback, holding a private message, status, timestamp and list of
 * strings.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson skips Kotlin's null checks, so absent keys leave these non-null
 * fields null.
 */
data class ItemFeedbackResponseModel
(
        @SerializedName("message")
        @Expose
        private var message: String

        , @SerializedName("response")
        @Expose
        private var response: List<String>

        , @SerializedName("status")
        @Expose
        private var status: Int = 0

        , @SerializedName("timeStamp")
        @Expose
        private var timeStamp: String
)
