/*
 * One star rating choice from JSON: its starName and the tag strings offered with it.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackStar(
    @Expose
    @SerializedName("starName")
    val starName: String,
    @Expose
    @SerializedName("tags")
    val tags: List<String>
)
