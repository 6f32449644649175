/*
 * Wraps a basket reply: time stamp, status and message are private, so other code can read only
 * the BasketResponse payload, though Parcelize still writes all four into the Parcel.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BasketItemResponseModel(@Expose
@SerializedName("timeStamp")
private val timeStamp: String?,@Expose
@SerializedName("status")
private var status: Int?,@Expose
@SerializedName("message")
private val message: String?,@Expose
@SerializedName("response")
var response: BasketResponse): Parcelable
