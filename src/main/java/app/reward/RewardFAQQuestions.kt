/*
 * Holds one FAQ question and answer; isExpand defaults to false and lacks Expose, so Gson set to
 * exclude unexposed fields ignores it.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RewardFAQQuestions(
    @Expose @SerializedName("question") val question: String? = "",
    @Expose @SerializedName("answer") val answer: String? = "",
    var isExpand: Boolean = false,
) : Parcelable
