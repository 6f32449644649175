/*
 * Carries the nested body of an add-address reply: a message and a deliveryAddressOid, each
 * defaulting to null when absent.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddResponse(
        @SerializedName("message")
        @Expose
        var message: String? = null,

        @SerializedName("deliveryAddressOid")
        @Expose
        var deliveryAddressOid: String? = null
) : Parcelable
