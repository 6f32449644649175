/*
 * Holds a search tag and a subcategory name read from JSON, is Parcelable, and replaces the
 * generated hashCode with one that skips a null subcategory.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchData(
    @SerializedName("tag") @Expose var tag: String? = null,
    @SerializedName("subCategoryName") @Expose var subCategoryName: String? = null,
) : Parcelable {

    // A missing subCategoryName leaves the hash of tag unchanged
    override fun hashCode(): Int {
        var result = tag?.hashCode() ?: 0
        val subCategory = subCategoryName
        // With tag "a" and subcategory "b", the result is 31 * "a".hashCode() + "b".hashCode().
        if (subCategory != null) {
            result = 31 * result + subCategory.hashCode()
        }
        return result
    }
}
