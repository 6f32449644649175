/*
 * Holds the inner body of an address-deletion reply: a message and the id of the removed delivery
 * address. Both are nullable, default to null, and are Parcelable for passing between screens.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class  DeleteResponse (

    @field:SerializedName("message")
    @field:Expose
   private var message: String? = null,

    @field:SerializedName("deliveryAddressIOid")
    @field:Expose
   private var deliveryAddressIOid: String? = null
): Parcelable
