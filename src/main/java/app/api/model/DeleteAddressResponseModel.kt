/*
 * Carries the envelope of an address-deletion reply, with a timestamp, a numeric status, a message
 * and a DeleteResponse body. Unlike the other reply models here, every constructor argument is
 * required and the response is non-null. It is Parcelable, so it can travel in an Intent or
 * Bundle.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeleteAddressResponseModel (

    @field:SerializedName("timeStamp")
    @field:Expose
   private var timeStamp: String?,

    @field:SerializedName("status")
    @field:Expose
   private var status: Int?,

    @field:SerializedName("message")
    @field:Expose
   private var message: String?,

    @field:SerializedName("response")
    @field:Expose
   private var response: DeleteResponse
):Parcelable
