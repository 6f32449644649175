/*
 * Wraps one server reply: a status code, message and timestamp around a list of store entries.
 * Because it and its entries are Parcelable, the whole reply can be passed inside a Bundle or
 * Intent.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No field has a default, so every field must be treated as possibly null.
 */
@Parcelize
data class MerchandiseStoreListResModel(
    @Expose
    @SerializedName("message")
    var message: String?,
    @Expose
    @SerializedName("response")
    var response: List<MerchandiseStoreResponse>?,
    @Expose
    @SerializedName("status")
    var status: Int?,
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String?
): Parcelable
