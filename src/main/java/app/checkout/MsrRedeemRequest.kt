/*
 * Holds the JSON body for a redeem call: a transaction id, a card reference and an amount.
 */
package app.checkout

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be passed in an Intent or Bundle.
 */
@Parcelize
data class MsrRedeemRequest(

	@SerializedName("txnId")
    @Expose
    var txnId: String? = null,

	@SerializedName("cardOid")
    @Expose
    var cardOid: String? = null,

	@SerializedName("txnAmount")
    @Expose
    var txnAmount: Double? = null): Parcelable
