/*
 * Pairs a filter tag with a selected flag, read from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package app.filter.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class FiltersData(
    @SerializedName("tag") @Expose
    val tag: String = "",
    @SerializedName("isSelected") @Expose
    var isSelected: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FiltersData

        if (tag != other.tag) return false
        // Both equals and hashCode include isSelected, so the same tag compares unequal once its
        // flag differs.
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // The flag adds 1 or 0 to the hash; for a tag hash of h, the selected entry hashes to
        // 31*h+1 and the unselected one to 31*h.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FiltersData(tag=$tag, isSelected=$isSelected)"
    }

}
