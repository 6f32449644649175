/*
 * Carries the store data of an order-detail reply, read from JSON by Gson and passed on as a
 * Parcelable.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only storeName and storeAddress are nullable, so callers must handle their absence; every other
 * field is typed non-null.
 */
@Parcelize
data class OrderDetailStore(
    @SerializedName("storeId") @Expose val storeId: String,
    @SerializedName("storeName") @Expose val storeName: String?,
    @SerializedName("storeAddress") @Expose val storeAddress: String?,
    @SerializedName("lattitude") @Expose val lattitude: Double,
    @SerializedName("longitude") @Expose val longitude: Double,
    @SerializedName("storePhoneNumber") @Expose val storePhoneNumber: String
) : Parcelable
