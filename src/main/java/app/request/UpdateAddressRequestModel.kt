/*
 * Describes one delivery address as a request body. Gson turns the exposed properties into JSON
 * under their serialized names, and Parcelize lets the same object travel between Android
 * components in a Parcel. Every property is a nullable var defaulting to null, so an instance can
 * be built empty and filled in step by step. Equality, hashing and text form are written out by
 * hand over all seventeen properties, so they must be kept in step when a property is added or
 * removed.
 */
package app.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from the primary constructor's properties only, so any state
 * kept outside the constructor would be lost in a parcel round trip. In the JSON, the
 * SerializedName values are used as keys rather than the Kotlin names, so landmark goes out as
 * landMark.
 */
@Parcelize
class UpdateAddressRequestModel(
    @Expose
    @SerializedName("deliveryAddressOid")
    var deliveryAddressOid: String? = null,
    @Expose
    @SerializedName("addressType")
    var addressType: String? = null,
    @Expose
    @SerializedName("customAddressType")
    var customAddressType: String? = null,
    @Expose
    @SerializedName("location")
    var location: String? = null,
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,
    @Expose
    @SerializedName("houseNo")
    var houseNo: String? = null,
    @Expose
    @SerializedName("address")
    var address: String? = null,
    @Expose
    @SerializedName("otherAddressDetails")
    var otherAddressDetails: String? = null,
    @Expose
    @SerializedName("landMark")
    var landmark: String? = null,
    @Expose
    @SerializedName("deliveryNote")
    var deliveryNote: String? = null,
    @Expose
    @SerializedName("pincode")
    var pincode: String? = null,
    @Expose
    @SerializedName("countryName")
    var countryName: String? = null,
    @Expose
    @SerializedName("cityName")
    var cityName: String? = null,
    @Expose
    @SerializedName("receiverName")
    var receiverName: String? = null,
    @Expose
    @SerializedName("receiverPhoneNumber")
    var receiverPhoneNumber: String? = null,

    @Expose
    @SerializedName("locationName")
    var locationName: String? = null,

) : Parcelable {

    /**
     * Two models are equal only when all seventeen properties match, with two nulls counting as a
     * match. The identity check returns early, and an argument that is not this model, including
     * null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAddressRequestModel) return false
        return deliveryAddressOid == other.deliveryAddressOid && addressType == other.addressType && customAddressType == other.customAddressType && location == other.location && latitude == other.latitude && longitude == other.longitude && houseNo == other.houseNo && address == other.address && otherAddressDetails == other.otherAddressDetails && landmark == other.landmark && deliveryNote == other.deliveryNote && pincode == other.pincode && countryName == other.countryName && cityName == other.cityName && receiverName == other.receiverName && receiverPhoneNumber == other.receiverPhoneNumber && locationName == other.locationName
    }

    /**
     * Folds the properties in the same order that equals checks them, multiplying the running
     * value by 31 before adding each next property's hash.
     */
    override fun hashCode(): Int {
        // A null property adds 0, so an all-null model hashes to 0. If only deliveryAddressOid is
        // set, its hash ends up multiplied by 31 sixteen times, with Int overflow wrapping
        // silently.
        var result = (deliveryAddressOid?.hashCode() ?: 0)
        result = 31 * result + (addressType?.hashCode() ?: 0)
        result = 31 * result + (customAddressType?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (houseNo?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (otherAddressDetails?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (deliveryNote?.hashCode() ?: 0)
        result = 31 * result + (pincode?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (receiverName?.hashCode() ?: 0)
        result = 31 * result + (receiverPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (locationName?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including receiver name, phone number and coordinates, so anything
     * that logs this string logs them too.
     */
    override fun toString(): String {
        return "UpdateAddressRequestModel(deliveryAddressOid=$deliveryAddressOid, addressType=$addressType, customAddressType=$customAddressType, location=$location, latitude=$latitude, longitude=$longitude, houseNo=$houseNo, address=$address, otherAddressDetails=$otherAddressDetails, landmark=$landmark, deliveryNote=$deliveryNote, pincode=$pincode, countryName=$countryName, cityName=$cityName, receiverName=$receiverName, receiverPhoneNumber=$receiverPhoneNumber, locationName=$locationName)"
    }


}
