/*
 * Content of a feedback prompt parsed by Gson: title, feedbackTitle, a message, and the list of
 * star choices, each carrying its own tags.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackStarResponse(
    @Expose
    @SerializedName("feedbackTitle")
    val feedbackTitle: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("stars")
    val stars: List<FeedbackStar>,
    @Expose
    @SerializedName("title")
    val title: String
)
