/*
 * Named discount value mapped from JSON by Gson and carried in a Parcel, with equals, hashCode and
 * toString written by hand over both fields.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiscountAmount (
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("value")
    val value: Double?
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<DiscountAmount> {
        override fun createFromParcel(parcel: Parcel): DiscountAmount {
            return DiscountAmount(
                parcel.readString(),
                parcel.let {
                    // Reads the flag written by writeToParcel and only then the double, so these
                    // reads must stay in this order after the name.
                    if(it.readInt() == 0) null else it.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<DiscountAmount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountAmount) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscountAmount(name=$name, value=$value)"
    }

    /**
     * A nullable Double cannot be written directly, so an int flag comes first: a null value
     * writes just 0, while 2.5 writes 1 and then 2.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if(value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
    }
}
