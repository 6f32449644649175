/*
 * Describes one saved delivery address that arrives from JSON through Gson and travels between
 * Android components as a Parcelable. @Parcelize writes and reads every primary-constructor
 * property, so a property added there is parcelled without further code. All parameters have
 * defaults, so a missing JSON key keeps its default: null for most, false for isSelected.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isSelected and distance are var, so they can change after parsing. The generated equals and
 * hashCode include them, so an address changed while it sits in a HashSet, or serves as a HashMap
 * key, can no longer be found there.
 */
@Parcelize
data class DeliveryAddress (
    @Expose @SerializedName("deliveryAddressOid") val deliveryAddressOid: String? = null,
    @Expose @SerializedName("addressType") val addressType: String? = null,
    @Expose @SerializedName("houseNo") val houseNo: String? = null,
    @Expose @SerializedName("landMark") val landMark: String? = null,
    @Expose @SerializedName("location") val location: String? = null,
    @Expose @SerializedName("deliveryNote") val deliveryNote: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("pincode") val pincode: String? = null,
    @Expose @SerializedName("customAddressType") val customAddressType: String? = null,
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("otherAddressDetails") val otherAddressDetails: String? = null,
    @Expose @SerializedName("isSelected") var isSelected: Boolean? = false,
    @Expose @SerializedName("distance") var distance: Float? = null,
    @Expose @SerializedName("countryName") val countryName: String? = null,
    @Expose @SerializedName("cityName") val cityName: String? = null,
    @Expose @SerializedName("locationName") val locationName: String? = null,
    @Expose @SerializedName("receiverName") val receiverName: String? = null,
    @Expose @SerializedName("receiverPhoneNumber") val receiverPhoneNumber: String? = null
):Parcelable{
    /**
     * Lists all nineteen properties under the label Addresses, including the receiver's name and
     * phone number.
     */
    override fun toString(): String {
        return "Addresses(deliveryAddressOid=$deliveryAddressOid, " +
                "addressType=$addressType, " +
                "houseNo=$houseNo, " +
                "landMark=$landMark, " +
                "location=$location, " +
                "deliveryNote=$deliveryNote, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "pincode=$pincode, " +
                "customAddressType=$customAddressType, " +
                "address=$address, " +
                "otherAddressDetails=$otherAddressDetails, " +
                "isSelected=$isSelected, " +
                "distance=$distance, " +
                "countryName=$countryName, " +
                "cityName=$cityName, " +
                "locationName=$locationName, " +
                "receiverName=$receiverName, " +
                "receiverPhoneNumber=$receiverPhoneNumber)"
    }

}
