/*
 * Gson-mapped, Parcelable envelope for a gift card order reply; only the nested response is
 * public.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * With every parameter defaulted, a missing "response" key leaves an empty GiftCardOrderRes, but a
 * JSON null sets it to null.
 */
@Parcelize
data class GiftCardOrderDetails(
        @SerializedName("timeStamp")
        @Expose
        private var timeStamp: String? = null,
        @SerializedName("status")
        @Expose
        private var status: Int? = null,
        @SerializedName("message")
        @Expose
        private var message: String? = null,
        @SerializedName("response")
        @Expose
        val giftCardOrderRes: GiftCardOrderRes? = GiftCardOrderRes()
):Parcelable
