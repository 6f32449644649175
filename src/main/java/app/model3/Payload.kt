/*
 * Holds the parameters of one payment request, which Gson reads from and writes to JSON, and which
 * can be passed between Android components as a Parcelable. Each Kotlin property is bound to a
 * JSON key by its @SerializedName string, so the wire format depends only on those strings and not
 * on the property names.
 */
package app.model3

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Payload(
        @SerializedName("action")
        @Expose
        val    ExposeAction: String,

        @SerializedName("amount")
        @Expose
        val    ExposeAmount: String,

        @SerializedName("clientAuthToken")
        @Expose
        val    ExposeClientAuthToken: String,

        @SerializedName("clientAuthTokenExpiry")
        @Expose
        val    ExposeClientAuthTokenExpiry: Long,

        @SerializedName("clientId")
        @Expose
        val    ExposeClientId: String,

        @SerializedName("currency")
        @Expose
        val    ExposeCurrency: String,

        @SerializedName("customerEmail")
        @Expose
        val    ExposeCustomerEmail: String,

        @SerializedName("customerId")
        @Expose
        val    ExposeCustomerId: String,

        @SerializedName("customerPhone")
        @Expose
        val    ExposeCustomerPhone: String,

        @SerializedName("environment")
        @Expose
        val    ExposeEnvironment: String,

        @SerializedName("merchantId")
        @Expose
        val    ExposeMerchantId: String,

        @SerializedName("orderId")
        @Expose
        val    ExposeOrderId: String,

        @SerializedName("returnUrl")
        @Expose
        val    ExposeReturnUrl: String) :
        Parcelable
