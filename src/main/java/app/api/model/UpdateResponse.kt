/*
 * Parcelable update reply with the same two nullable fields and JSON keys as AddResponse, both
 * defaulting to null.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateResponse(
        @SerializedName("message")
        @Expose
        var message: String? = null,

        @SerializedName("deliveryAddressOid")
        @Expose
        var deliveryAddressOid: String? = null
) : Parcelable
