/*
 * Bundles a transaction-initiation request and an MSR redeem request with an optional card number
 * and card oid. It is Parcelable and serialized by Gson.
 */
package app.payment

import android.os.Parcelable
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.MsrRedeemRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PartialPaymentRequest(
    @Expose
    @SerializedName("initiateTrasactionRequestModel")
    var initiateTrasactionRequestModel: InitiateTrasactionRequestModel = InitiateTrasactionRequestModel(),

    @Expose
    @SerializedName("msrRedeemRequest")
    var msrRedeemRequest: MsrRedeemRequest = MsrRedeemRequest(),

    @Expose
    @SerializedName("longCardNumber")
    var longCardNumber: Long? = null,

    @Expose
    @SerializedName("cardOid")
    var cardOid: String? = null
) : Parcelable {
}
