/*
 * Holds a page of available rewards plus page and pageSize values kept as strings; these fields
 * carry no Expose annotations.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentActivities(
    @SerializedName("page")
    private val page: String? = "",

    @SerializedName("pageSize")
    private val pageSize: String? = "",

    @SerializedName("rewardAvailableList")
    private var rewardAvailableList: MutableList<RewardAvailableList> = arrayListOf()
) : Parcelable {
    /**
     * Returns the list itself, so edits by callers change this object.
     */
    fun getRewardAvailableList() = rewardAvailableList
}
