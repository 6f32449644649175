/*
 * Models one event registration as JSON carries it: the event's schedule and pricing, the user's
 * payment transaction, feedback, streaming fields and a nested list of RefundDetails. Gson maps
 * each field by its @SerializedName key, and the var properties let callers update a decoded
 * instance in place.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses; a key missing from the JSON therefore keeps its default. For example, with no "tags"
 * key, tags stays an empty ArrayList, and with no "tax" key, tax stays 0. The last five fields
 * default to null instead, so their absence can be told apart from false or an empty string.
 * equals and hashCode cover all fields, so changing one changes the hash of an instance already
 * stored in a hash-based collection.
 */
data class RegisterEventDetail(
        @SerializedName("eventId")
        @Expose
        var    eventId: String = "",

        @SerializedName("eventDate")
        @Expose
        var    eventDate: String = "",

        @SerializedName("eventName")
        @Expose
        var    eventName: String = "",

        @SerializedName("attendOnline")
        @Expose
        var    attendOnline: Boolean = false,

        @SerializedName("duration")
        @Expose
        var    duration: String = "",

        @SerializedName("eventType")
        @Expose
        var    eventType: String = "",

        @SerializedName("eventPrice")
        @Expose
        var    eventPrice: Double = 0.0,

        @SerializedName("eventDescription")
        @Expose
        var    eventDescription: String = "",

        @SerializedName("tax")
        @Expose
        var    tax: Int = 0,

        @SerializedName("discount")
        @Expose
        var    discount: Int = 0,

        @SerializedName("eventStartTime")
        @Expose
        var    eventStartTime: String = "",

        @SerializedName("txnId")
        @Expose
        var    txnId: String = "",

        @SerializedName("txnDate")
        @Expose
        var    txnDate: String = "",

        @SerializedName("txnStatus")
        @Expose
        var    txnStatus: String = "",

        @SerializedName("userId")
        @Expose
        var    userId: String = "",

        @SerializedName("paidAmount")
        @Expose
        var    paidAmount: Double = 0.0,

        @SerializedName("feedbackRating")
        @Expose
        var    feedbackRating: Int = 0,

        @SerializedName("tags")
        @Expose
        var    tags: ArrayList<String> = ArrayList(),

        @SerializedName("videoUrl")
        @Expose
        var    videoUrl: String = "",

        @SerializedName("streamId")
        @Expose
        var    streamId: String = "",

        @SerializedName("feedbackSubmitted")
        @Expose
        var    feedbackSubmitted: Boolean = false,

        @SerializedName("feedbackComment")
        @Expose
        var    feedbackComment: String = "",

        @SerializedName("isLive")
        @Expose
        var    isLive : Boolean =  false,

        @SerializedName("pastTranscation")
        @Expose
        var    pastTranscation: Boolean? = null,

        @SerializedName("refundDetails")
        @Expose
        var    refundDetails: List<RefundDetails>? = null,

        @SerializedName("eventEndDate")
        @Expose
        var    eventEndDate: String? = null,

        @SerializedName("eventEndTime")
        @Expose
        var    eventEndTime: String? = null,

        @SerializedName("serverTime")
        @Expose
        var    serverTime: String? = null
)
