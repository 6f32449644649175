/*
 * Pairs the working hours for delivery and pickup, read from the keys mop-delivery and mop-pickup;
 * each defaults to an empty ChannelWorkingHours rather than null.
 */
package store

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelDetails(
    @Expose
    @SerializedName("mop-delivery")
    var mopDelivery: ChannelWorkingHours? = ChannelWorkingHours(),
    @Expose
    @SerializedName("mop-pickup")
    var mopPickup: ChannelWorkingHours? = ChannelWorkingHours()
): Parcelable
