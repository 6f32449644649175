/*
 * Groups one FAQ category's type, optional title and question list, decoded by Gson and
 * parcelable.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Expose matters only when Gson excludes unexposed fields; questions has no default, so callers
 * must supply it.
 */
@Parcelize
data class RewardFAQAttributes(
    @Expose @SerializedName("faqCategoryType") val faqCategoryType: String?,
    @Expose @SerializedName("questions") var questions: List<RewardFAQQuestions>,
    @Expose @SerializedName("title") val title: String? = null,
) : Parcelable
