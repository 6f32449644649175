/*
 * Describes one product in a transaction as an optional category id, product id, name and image.
 * Gson serializes it under the annotated keys, and @Parcelize makes it Parcelable.
 */
package app.checkout

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class LineItems(
        @Expose
        @SerializedName("categoryId")
        var categoryId: String? = null,

        @Expose
        @SerializedName("productId")
        var productId: String? = null,

        @Expose
        @SerializedName("productName")
        var productName: String? = null,

        @Expose
        @SerializedName("productImage")
        var productImage: String? = null
) : Parcelable {
    /**
     * Equality covers all four fields, so ArrayList comparisons in a containing request model
     * match item by item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineItems) return false

        if (categoryId != other.categoryId) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productImage != other.productImage) return false

        return true
    }

    /**
     * Nulls hash as 0, so LineItems() with no arguments hashes to 0. The folding order matters:
     * swapping productId and productName changes the result.
     */
    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (productImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LineItems(categoryId=$categoryId, productId=$productId, productName=$productName, productImage=$productImage)"
    }

}
