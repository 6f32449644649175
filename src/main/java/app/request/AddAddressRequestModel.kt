/*
 * Holds a delivery address that Gson turns into a JSON request body, and that Android can also
 * pass between components as a Parcelable. Each constructor field is nullable and defaults to
 * null, so callers set only the parts they have, and each maps to the JSON key in its
 * SerializedName. writeToParcel and AddressCreator.createFromParcel must agree field by field on
 * order and encoding. Strings travel as parcel strings, and the two coordinates travel as an int
 * flag plus an optional double.
 */
package app.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddAddressRequestModel(
        @SerializedName("addressType")
        @Expose
        private var addressType: String? = null,
        @SerializedName("customAddressType")
        @Expose
        private var customAddressType: String? = null,
        @SerializedName("location")
        @Expose
        private var location: String? = null,
        @SerializedName("latitude")
        @Expose
        private var latitude: Double? = null,
        @SerializedName("longitude")
        @Expose
        private var longitude: Double? = null,
        @SerializedName("houseNo")
        @Expose
        private var houseNo: String? = null,
        @SerializedName("address")
        @Expose
        private var address: String? = null,
        @SerializedName("otherAddressDetails")
        @Expose
        private var otherAddressDetails: String? = null,
        @SerializedName("landMark")
        @Expose
        private var landmark: String? = null,
        @SerializedName("deliveryNote")
        @Expose
        private var deliveryNote: String? = null,
        @SerializedName("pincode")
        @Expose
        private var pincode: String? = null,
        @SerializedName("countryName")
        @Expose
        private var countryName: String? = null,
        @SerializedName("cityName")
        @Expose
        private var cityName: String? = null,
        @SerializedName("receiverName")
        @Expose
        private var receiverName: String? = null,
        @SerializedName("receiverPhoneNumber")
        @Expose
        private var receiverPhoneNumber: String? = null,
        @SerializedName("locationName")
        @Expose
        private var locationName: String? = null) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressType)
        out.writeString(customAddressType)
        out.writeString(location)
        // Nullable doubles are written as a presence flag followed by the value
        val latitude = this.latitude
        // For example, a null latitude writes just int 0, while 12.5 writes int 1 and then 12.5.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        val longitude = this.longitude
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        // The remaining strings follow in constructor order, which is the order createFromParcel
        // reads them back.
        out.writeString(houseNo)
        out.writeString(address)
        out.writeString(otherAddressDetails)
        out.writeString(landmark)
        out.writeString(deliveryNote)
        out.writeString(pincode)
        out.writeString(countryName)
        out.writeString(cityName)
        out.writeString(receiverName)
        out.writeString(receiverPhoneNumber)
        out.writeString(locationName)
    }

    class AddressCreator : Parcelable.Creator<AddAddressRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddAddressRequestModel {
            // Kotlin evaluates arguments left to right, so reads follow the write order. For each
            // coordinate, a flag of 0 makes takeIf return null, so no double is read for it.
            return AddAddressRequestModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }, parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Used by the platform to size arrays when unparcelling lists.
         */
        override fun newArray(size: Int): Array<AddAddressRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for
         * the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddAddressRequestModel> = AddressCreator()
    }
}
