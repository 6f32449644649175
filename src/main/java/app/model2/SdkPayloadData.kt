/*
 * Carries payment request settings and customer details, mapped to JSON by Gson and passed between
 * Android components as a Parcelable. Only the thirteen constructor fields take part in the
 * generated equals, hashCode, copy and componentN functions; the four sdk-prefixed properties in
 * the class body do not. The masked getters run the current field values through CryptoUtils.mask,
 * and toString uses those results in place of the raw values.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.security2.CryptoUtils

data class SdkPayloadData (

    @Expose
    @SerializedName("clientId")
    val clientId: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: String? = null,

    @Expose
    @SerializedName("merchantId")
    val merchantId: String? = null,

    @Expose
    @SerializedName("clientAuthToken")
    val clientAuthToken: String? = null,

    @Expose
    @SerializedName("clientAuthTokenExpiry")
    val clientAuthTokenExpiry: String? = null,

    @Expose
    @SerializedName("environment")
    var environment: String? = null,

    @Expose
    @SerializedName("action")
    val action: String? = null,

    @Expose
    @SerializedName("customerId")
    val customerId: String? = null,

    @Expose
    @SerializedName("returnUrl")
    val returnUrl: String? = null,

    @Expose
    @SerializedName("currency")
    val currency: String? = null,

    @Expose
    @SerializedName("customerPhone")
    var customerPhone: String? = null,

    @Expose
    @SerializedName("customerEmail")
    var customerEmail: String? = null,

    @Expose
    @SerializedName("orderId")
    var orderId: String? = null

) : Parcelable{

    // The gateway reads these sdk-prefixed copies; they are filled just before the payload is sent.
    var sdkClientId: String? = null
    var sdkMerchantId: String? = null
    var sdkCustomerId: String? = null
    var sdkCustomerPhone: String? = null

    /**
     * Has a getter and no backing field, so it is recomputed on every read and follows later
     * changes to the var amount; the other masked properties work the same way.
     */
    val maskedAmount: String?
        get() = CryptoUtils.mask(amount)

    val maskedCustomerEmail: String?
        get() = CryptoUtils.mask(customerEmail)

    val maskedOrderId: String?
        get() = CryptoUtils.mask(orderId)

    val maskedCustomerPhone: String?
        get() = CryptoUtils.mask(customerPhone)

    /**
     * Replaces the generated toString, printing field values, masked where personal or secret,
     * under the label Payload rather than the class name.
     */
    override fun toString(): String {
        return "Payload(clientId=$clientId, amount=$maskedAmount, merchantId=$merchantId, clientAuthToken=${CryptoUtils.mask(clientAuthToken)}, clientAuthTokenExpiry=$clientAuthTokenExpiry, environment=$environment, action=$action, customerId=$customerId, returnUrl=$returnUrl, currency=$currency, customerPhone=$maskedCustomerPhone, customerEmail=$maskedCustomerEmail, orderId=$maskedOrderId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SdkPayloadData> {
        override fun createFromParcel(parcel: Parcel): SdkPayloadData {
            // The thirteen strings are read positionally in constructor order, matching the write
            // order in writeToParcel; if the writes of amount and merchantId were swapped, a round
            // trip would put the merchant id into amount.
            return SdkPayloadData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SdkPayloadData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the constructor fields are written, each as a possibly null string; the sdk-prefixed
     * body properties are not, so createFromParcel leaves them null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(amount)
        dest.writeString(merchantId)
        dest.writeString(clientAuthToken)
        dest.writeString(clientAuthTokenExpiry)
        dest.writeString(environment)
        dest.writeString(action)
        dest.writeString(customerId)
        dest.writeString(returnUrl)
        dest.writeString(currency)
        dest.writeString(customerPhone)
        dest.writeString(customerEmail)
        dest.writeString(orderId)
    }
}
