/*
 * Describes one modifier chosen for a favourite as an optional id, SKU code and quantity. Gson
 * serializes it under the annotated keys, and @Parcelize makes it a Parcelable for passing between
 * Android components.
 */
package app.checkout

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class FavouriteModifiers(
        @Expose
        @SerializedName("modifierId")
        var modifierId: Long?=null,

        @Expose
        @SerializedName("skuCode")
        var skuCode: String?=null,

        @Expose
        @SerializedName("quantity")
        var quantity: Int?=null
):Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouriteModifiers) return false

        if (modifierId != other.modifierId) return false
        if (skuCode != other.skuCode) return false
        if (quantity != other.quantity) return false

        return true
    }

    /**
     * A null field contributes 0, so an instance with all three fields null hashes to 0 and equals
     * any other all-null instance.
     */
    override fun hashCode(): Int {
        var result = modifierId?.hashCode() ?: 0
        result = 31 * result + (skuCode?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FavouriteModifiers(modifierId=$modifierId, skuCode=$skuCode, quantity=$quantity)"
    }

}
