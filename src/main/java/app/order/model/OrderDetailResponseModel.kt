/*
 * Wraps the order-detail payload with the reply's time stamp, status and message, as Gson maps
 * them from JSON.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Writing this to a Parcel also writes the nested response object.
 */
@Parcelize
data class OrderDetailResponseModel(
    @SerializedName("timeStamp") @Expose val timeStamp: String,
    @SerializedName("status") @Expose val status: Int,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("response") @Expose val response: OrderDetailResponse
) : Parcelable
