/*
 * Carries a guest user's delivery address, tied to a basket through basketId, as a request body
 * that Gson serializes under the given names and Parcelize can pass through an Android Parcel.
 * Unlike UpdateAddressRequestModel, no argument has a default, so every constructor call must
 * supply all twelve values, with null allowed for each.
 */
package app.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Coordinates are held as the strings lat and lng rather than numbers, so whatever text the caller
 * passes is sent and compared as is.
 */
@Parcelize
class UpdateGuestUserAddressReq(
    @Expose
    @SerializedName("address1")
    var address1: String?,
    @Expose
    @SerializedName("address2")
    var address2: String?,
    @Expose
    @SerializedName("addressInstruction")
    var addressInstruction: String?,
    @Expose
    @SerializedName("basketId")
    var basketId: String?,
    @Expose
    @SerializedName("city")
    var city: String?,
    @Expose
    @SerializedName("country")
    var country: String?,
    @Expose
    @SerializedName("lat")
    var lat: String?,
    @Expose
    @SerializedName("lng")
    var lng: String?,
    @Expose
    @SerializedName("pincode")
    var pincode: String?,
    @Expose
    @SerializedName("receiverName")
    var receiverName: String?,
    @Expose
    @SerializedName("receiverPhoneNumber")
    var receiverPhoneNumber: String?,

    @Expose
    @SerializedName("houseNo")
    var houseNo: String?,

    ) : Parcelable {


    /**
     * Equal only when all twelve properties match as values. Because lat and lng compare as text,
     * "12.50" and "12.5" count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateGuestUserAddressReq) return false
        return address1 == other.address1 && address2 == other.address2 && addressInstruction == other.addressInstruction && basketId == other.basketId && city == other.city && country == other.country && lat == other.lat && lng == other.lng && pincode == other.pincode && receiverName == other.receiverName && receiverPhoneNumber == other.receiverPhoneNumber && houseNo == other.houseNo
    }

    /**
     * Uses the same 31-multiplier fold in the same property order as equals, so a model with every
     * field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = (address1?.hashCode() ?: 0)
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (addressInstruction?.hashCode() ?: 0)
        result = 31 * result + (basketId?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (pincode?.hashCode() ?: 0)
        result = 31 * result + (receiverName?.hashCode() ?: 0)
        result = 31 * result + (receiverPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (houseNo?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the receiver name and phone number in plain text.
     */
    override fun toString(): String {
        return "UpdateGuestUserAddressReq(address1=$address1, address2=$address2, addressInstruction=$addressInstruction, basketId=$basketId, city=$city, country=$country, lat=$lat, lng=$lng, pincode=$pincode, receiverName=$receiverName, receiverPhoneNumber=$receiverPhoneNumber, houseNo=$houseNo)"
    }


}
