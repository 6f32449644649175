/*
 * Holds a category name and its list of filter entries, read from JSON by Gson under the
 * serialized names and passed between Android components as a Parcelable.
 */
package app.filter.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class CategoryWiseFilters(
    @SerializedName("categoryName") @Expose
    var categoryName: String? = null,
    @SerializedName("filterList") @Expose
    var filterList: ArrayList<FiltersData> = ArrayList()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryWiseFilters

        if (categoryName != other.categoryName) return false
        // ArrayList equality compares elements pairwise and in order, so the same FiltersData in a
        // different order makes the two objects unequal.
        return filterList == other.filterList

    }

    override fun hashCode(): Int {
        val result = categoryName?.hashCode() ?: 0
        return 31 * result + filterList.hashCode()
    }

    override fun toString(): String {
        return "CategoryWiseFiltersData(categoryName=$categoryName, filterList=$filterList)"
    }
}
