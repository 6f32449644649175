package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @property city Holds the city details.
 * @property country Holds the country details.
 * @property lat Latitude parameter measures distance north and south of the equator.
 * @property long Longitude parameter measures distance east and west of the prime meridian.
 * @property address1 Holds the address 1 details.
 * @property address2 Holds the address 2 details.
 * @property pincode Holds the pincode details.
 * @property addressInstruction Holds the address instructions.
 */
@Parcelize
data class DeliveryAddress(
        @Expose
        @SerializedName("lat")
        var lat: String? = null,
        @Expose
        @SerializedName("address1")
        var address1: String? = null,
        @Expose
        @SerializedName("address2")
        var address2: String? = null,
        @Expose
        @SerializedName("country")
        var country: String? = null,
        @Expose
        @SerializedName("city")
        var city: String? = null,
        @Expose
        @SerializedName("pincode")
        var pincode: String? = null,
        @Expose
        @SerializedName("addressInstruction")
        var addressInstruction: String? = null,
        @Expose
        @SerializedName("long")
        var long: String? = null
) : Parcelable
