/*
 * Holds one titled group of modifier items, mapped to JSON by Gson and passed between components
 * as a Parcelable, with equals, hashCode and toString written by hand over all four fields.
 * writeToParcel and createFromParcel must keep one field order: title, description, the flag as an
 * int, then the list.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Addons(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("isDefaultItemIdPresent")
    var isDefaultItemIdPresent: Boolean = false,

    @Expose
    @SerializedName("modifiersItems")
    val modifiersItems: List<ModifiersItems> = ArrayList()
) : Parcelable {


    /**
     * Folds the fields with the multiply-by-31 scheme. For null title and description, a false
     * flag and an empty list, the result goes from 0 to 1237 for false, then to 31 times 1237 plus
     * 1 for the empty list, which is 38348. Because the flag is a var, changing it while the
     * object is a key in a hash-based set or map leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // A missing description leaves the running hash as it is
        result = if (description != null) 31 * result + description.hashCode() else result
        result = 31 * result + isDefaultItemIdPresent.hashCode()
        result = 31 * result + (modifiersItems.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Addons) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (isDefaultItemIdPresent != other.isDefaultItemIdPresent) return false
        if (modifiersItems != other.modifiersItems) return false
        return true
    }

    override fun toString(): String {
        return "Addons(title=$title, description=$description, isDefaultItemIdPresent=$isDefaultItemIdPresent, modifiersItems=$modifiersItems)"
    }

    companion object CREATOR : Parcelable.Creator<Addons> {
        override fun createFromParcel(parcel: Parcel): Addons {
            return Addons(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.let {
                    // The list was written as a count followed by each item, so the count read
                    // here bounds the loop; a null item would fail the non-null assertion.
                    val __listSize = it.readInt()
                    val __list = ArrayList<ModifiersItems>(__listSize)
                    for (__itemIndex in 0 until __listSize) {
                        __list.add(it.readParcelable<ModifiersItems>(ModifiersItems::class.java.classLoader)!!)
                    }
                    __list
                }
            )
        }

        override fun newArray(size: Int): Array<Addons?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(if (isDefaultItemIdPresent) 1 else 0)
        dest.writeInt(modifiersItems.size)
        for (item in modifiersItems) {
            dest.writeParcelable(item, flags)
        }
    }
}
