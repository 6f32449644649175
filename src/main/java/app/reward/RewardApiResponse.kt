/*
 * Reward API envelope that Gson fills by the annotated JSON keys and Parcelize makes passable
 * between components.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these defaults; only response is readable outside.
 */
@Parcelize
class RewardApiResponse(
    @SerializedName("timeStamp") private var timeStamp: String? = "",
    @SerializedName("status") private var status: Int? = null,
    @SerializedName("message") private var message: String? = "",
    @SerializedName("response") var response: RecentActivities? = RecentActivities(),
) : Parcelable
