/*
 * Holds two nullable flags read from the pgEnabled and msrEnabled keys.
 */
package app.model2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A missing or null key leaves its flag null, so null is a third state apart from true and false.
 */
@Parcelize
data class PickupPaymentModes(
    @SerializedName("pgEnabled") @Expose
    val pgEnabled: Boolean?,

    @SerializedName("msrEnabled") @Expose
    val msrEnabled: Boolean?
) : Parcelable
