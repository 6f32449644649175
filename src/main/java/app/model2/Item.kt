/*
 * Holds one line item that Gson fills from JSON and that can be passed between Android components
 * as a Parcelable or written with Java serialization. Every property is a mutable var with a
 * default, so an empty Item can be built first and filled in later. equals and hashCode are
 * written by hand over the same eleven properties. hashCode leaves out null and empty values, yet
 * equal items still hash alike because equal items skip exactly the same fields.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Item(
    @Expose
    @SerializedName("id")
    var id: Long? = 0,

    @Expose
    @SerializedName("lineItemId")
    var lineItemId: String? = null,

    @Expose
    @SerializedName("quantity")
    var quantity: Int? = 0,

    @Expose
    @SerializedName("price")
    var price: Double? = 0.0,

    @Expose
    @SerializedName("priceWithoutTax")
    var priceWithoutTax: Double? = 0.0,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("discountAmount")
    var discountAmount: Double? = 0.0,

    @Expose
    @SerializedName("coupon")
    var coupon: ArrayList<String> = ArrayList(),

    @Expose
    @SerializedName("options")
    var options: List<Option> = mutableListOf(),

    @Expose
    @SerializedName("isProductPresentAtServer")
    var isProductPresentAtServer: Boolean = false,

    @Expose
    @SerializedName("inStock")
    var inStock: Boolean = true
) : Parcelable, Serializable {

    /**
     * Two items are equal only when all eleven properties match, with coupon and options compared
     * element by element as lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also handles a null argument, since other?.javaClass is then null and never matches
        // this class.
        if (javaClass != other?.javaClass) return false

        other as Item

        if (id != other.id) return false
        if (lineItemId != other.lineItemId) return false
        if (quantity != other.quantity) return false
        if (price != other.price) return false
        if (priceWithoutTax != other.priceWithoutTax) return false
        if (name != other.name) return false
        if (discountAmount != other.discountAmount) return false
        if (coupon != other.coupon) return false
        if (options != other.options) return false
        if (isProductPresentAtServer != other.isProductPresentAtServer) return false
        return inStock == other.inStock
    }

    /**
     * Skipping differs from equals on purpose only for hashing: items with lineItemId "" and with
     * lineItemId null both skip it and can collide, which is allowed, while equals still tells
     * them apart.
     */
    override fun hashCode(): Int {
        // Null and empty values are left out of the hash
        var result = id?.hashCode() ?: 0
        if (!lineItemId.isNullOrEmpty()) {
            result = 31 * result + (lineItemId?.hashCode() ?: 0)
        }
        if (quantity != null) {
            result = 31 * result + (quantity?.hashCode() ?: 0)
        }
        if (price != null) {
            result = 31 * result + (price?.hashCode() ?: 0)
        }
        if (priceWithoutTax != null) {
            result = 31 * result + (priceWithoutTax?.hashCode() ?: 0)
        }
        if (!name.isNullOrEmpty()) {
            result = 31 * result + (name?.hashCode() ?: 0)
        }
        if (discountAmount != null) {
            result = 31 * result + (discountAmount?.hashCode() ?: 0)
        }
        // coupon cannot be null here, so this only tests for an empty list.
        if (!coupon.isNullOrEmpty()) {
            result = 31 * result + coupon.hashCode()
        }
        if (!options.isNullOrEmpty()) {
            result = 31 * result + options.hashCode()
        }
        // The two booleans are always mixed in; an item with null id and every other field
        // skipped, isProductPresentAtServer false and inStock true, hashes to 31 * 1237 + 1231 =
        // 39578.
        result = 31 * result + isProductPresentAtServer.hashCode()
        result = 31 * result + inStock.hashCode()
        return result
    }
}
