/*
 * Top level of the FAQ response, where Gson maps the JSON data array into a list of RewardFAQData
 * entries.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RewardFAQResponse(@Expose @SerializedName("data") var data: List<RewardFAQData>) :
    Parcelable
