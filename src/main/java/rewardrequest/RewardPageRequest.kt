package rewardrequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the rewards list (available rewards and star activity), one page; pages start at 0. */
class RewardPageRequest(
    @Expose @SerializedName("page")
    val page: Int,
    @Expose @SerializedName("pageSize")
    val pageSize: Int
)
