/*
 * Gson and Parcelable model for a registration result: transaction id, event id, whether the event
 * is free, and the payable amount, which is held as text rather than a number.
 */
package app.model3

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Response(
    @Expose
    @SerializedName("txnId")
    var txnId: String? = null,
    @Expose
    @SerializedName("freeEvent")
    var freeEvent: Boolean? = null,
    @Expose
    @SerializedName("payableAmount")
    var payableAmount: String? = null,
    @Expose
    @SerializedName("eventId")
    var eventId: String? = null
) : Parcelable
