/*
 * Same name and nullable value pair and Parcel layout as DiscountAmount, but as a data class, so
 * equals, hashCode, toString and copy are generated from both constructor fields.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiscountAmountWithoutTax (
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("value")
    val value: Double?
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<DiscountAmountWithoutTax> {
        override fun createFromParcel(parcel: Parcel): DiscountAmountWithoutTax {
            return DiscountAmountWithoutTax(
                parcel.readString(),
                parcel.let {
                    // A flag of 0 means the value was null and no double follows; any other flag
                    // is followed by the double written in writeToParcel.
                    if(it.readInt() == 0) null else it.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<DiscountAmountWithoutTax?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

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
