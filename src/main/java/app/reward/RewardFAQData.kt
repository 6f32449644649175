/*
 * Wraps one FAQ entry's attributes object, read by Gson from each element of the data array.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RewardFAQData(@Expose @SerializedName("attributes") var attributes: RewardFAQAttributes) :
    Parcelable
