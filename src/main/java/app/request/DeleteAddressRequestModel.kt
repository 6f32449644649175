/*
 * Carries the id of the delivery address to delete as the JSON key deliveryAddressOid. It is also
 * a Parcelable that writes and reads that single string.
 */
package app.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteAddressRequestModel(
        @SerializedName("deliveryAddressOid")
        @Expose
        var deliveryAddressOid: String? = null
) : Parcelable {
    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryAddressOid)
    }

    /**
     * Reads the one string that writeToParcel writes, so both sides must change together.
     */
    class DeleteAddressCreator : Parcelable.Creator<DeleteAddressRequestModel> {
        override fun createFromParcel(parcel: Parcel): DeleteAddressRequestModel {
            return DeleteAddressRequestModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<DeleteAddressRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcel requires for lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteAddressRequestModel> = DeleteAddressCreator()
    }
}
