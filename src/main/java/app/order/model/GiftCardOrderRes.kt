/*
 * Holds the fields of a gift card purchase as Gson reads them from the "response" object, and
 * carries them between Android components as a Parcelable; every field is nullable and defaults to
 * null.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The money fields differ in type: amount is a String, so Gson accepts both "100" and 100, while
 * serviceCharge, tax and discount are Int, so a value like 12.5 makes parsing fail. Any absent key
 * stays null. portalCardImage is private, so only parcelling and Gson touch it, unlike the public
 * appCardImage.
 */
@Parcelize
data class GiftCardOrderRes(

        @SerializedName("txnDate")
        @Expose
        val txnDate: String? = null,
        @SerializedName("recipientName")
        @Expose
        val recipientName: String? = null,
        @SerializedName("recipientEmail")
        @Expose
        val recipientEmail: String? = null,
        @SerializedName("recipientMobileNumber")
        @Expose
        val recipientMobileNumber: String? = null,
        @SerializedName("senderName")
        @Expose
        val senderName: String? = null,

        @SerializedName("senderEmail")
        @Expose
        val senderEmail: String? = null,
        @SerializedName("senderNumber")
        @Expose
        val senderNumber: String? = null,
        @SerializedName("cardType")
        @Expose
        val cardType: String? = null,
        @SerializedName("orderId")
        @Expose
        val orderId: String? = null,
        @SerializedName("amount")
        @Expose
        val amount: String? = null,
        @SerializedName("storeName")
        @Expose
        val storeName: String? = null,
        @SerializedName("serviceCharge")
        @Expose
        val serviceCharge: Int? = null,
        @SerializedName("tax")
        @Expose
        val tax: Int? = null,
        @SerializedName("discount")
        @Expose
        val discount: Int? = null,
        @SerializedName("appCardImage")
        @Expose
        val appCardImage: String? = null,
        @SerializedName("portalCardImage")
        @Expose
        private val portalCardImage: String? = null,
        @SerializedName("cardTitle")
        @Expose
        val cardTitle: String? = null,
        @SerializedName("orderStatus")
        @Expose
        val orderStatus: String? = null

):Parcelable
