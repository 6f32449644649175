/*
 * Holds the result of creating a session, read from JSON keys and passed between Android
 * components as a Parcelable. The order ID is kept as received, and displayOrderId is derived from
 * it through CryptoUtils.decrypt.
 */
package app.model2

import android.os.Parcelable
import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateSessionResponse(
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("id")
    @Expose
    var txnId: String? = null,
    @SerializedName("order_id")
    @Expose
    var orderID: String? = null,
    @SerializedName("payment_links")
    @Expose
    var paymentLinks: PaymentLinks? = PaymentLinks(),
    @SerializedName("sdk_payload")
    @Expose
    var sdkPayload: SdkPayload? = SdkPayload()
) : Parcelable {
    /**
     * Recomputed on every read; the result is neither stored nor written to the parcel.
     */
    val displayOrderId: String?
        get() = CryptoUtils.decrypt(orderID)
}
