/*
 * Holds opening hours for each ordering channel, read by Gson from the "mop-delivery" and
 * "mop-pickup" keys and passed as a Parcelable.
 */
package store

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty, so a missing key gives an empty list, not null.
 */
@Parcelize
data class WorkingHours(
    @SerializedName("mop-delivery")
    @Expose
    var mopDelivery: ArrayList<ChannelWorkingHours> = arrayListOf(),

    @SerializedName("mop-pickup")
    @Expose
    var mopPickup: ArrayList<ChannelWorkingHours> = arrayListOf()
) : Parcelable
