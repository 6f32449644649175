/*
 * Wraps the delivery-address list read from the JSON key "addresses", starting empty; @Parcelize
 * lets it pass between Android components.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataResponse(

    @field:SerializedName("addresses")
    @field:Expose
   var addresses: ArrayList<DeliveryAddress> = ArrayList()
):Parcelable
