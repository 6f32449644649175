/*
 * Represents a delivery location as eight required strings that Gson reads and writes under the
 * JSON keys given in each @SerializedName. Coordinates are kept as text, not numbers. Equality,
 * hashing and the text form are written by hand over all eight fields, so any field added later
 * must be added to all three to keep equal objects hashing alike.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryAddress(
        @Expose
        @SerializedName("lat")
        var lat: String,

        @Expose
        @SerializedName("long")
        var long: String,

        @Expose
        @SerializedName("address1")
        var address1: String,

        @Expose
        @SerializedName("address2")
        var address2: String,

        @Expose
        @SerializedName("country")
        var country: String,

        @Expose
        @SerializedName("city")
        var city: String,

        @Expose
        @SerializedName("pincode")
        var pincode: String,

        @Expose
        @SerializedName("addressInstruction")
        var addressInstruction: String
){
    /**
     * Two addresses are equal only when every field matches as a string, so coordinates such as
     * "12.50" and "12.5" count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryAddress) return false

        if (lat != other.lat) return false
        if (long != other.long) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (pincode != other.pincode) return false
        if (addressInstruction != other.addressInstruction) return false

        return true
    }

    /**
     * Folds each field's hash with the multiply-by-31 scheme. Every field is a var, so the result
     * changes when any field is reassigned, and an instance used as a hash key must not be changed
     * while stored.
     */
    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + long.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + pincode.hashCode()
        result = 31 * result + addressInstruction.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryAddress(lat=$lat, long=$long, address1=$address1, address2=$address2, country=$country, city=$city, pincode=$pincode, addressInstruction=$addressInstruction)"
    }


}
