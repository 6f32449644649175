/*
 * Holds a title and tier rules read by Gson and made Parcelable by @Parcelize.
 */
package app.model

import android.os.Parcelable
import app.reward.TierRule
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * tierRules binds to the singular JSON key tierRule and stays an empty list when that key is
 * absent.
 */
@Parcelize
data class TermsNConditions(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("tierRule")
    @Expose
    val tierRules: List<TierRule> = arrayListOf()
) : Parcelable {

    override fun toString(): String {
        return "TermsNConditions(" +
                "title=$title, "+
                "tierRule=$tierRules)"
    }
}
