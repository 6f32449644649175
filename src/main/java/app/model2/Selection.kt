/*
 * Gson-mapped, Parcelable selection with id, name, quantity, two prices and a stock flag; every
 * property has a default, and unlike Item it keeps the data class's own equals and hashCode over
 * all six properties.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Selection(
    @Expose
    @SerializedName("id")
    var id: Long? = 0,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("quantity")
    var quantity: Long? = 0,

    @Expose
    @SerializedName("price")
    var price: Double? = 0.0,

    @Expose
    @SerializedName("priceWithoutTax")
    var priceWithoutTax: Double? = 0.0,

    @Expose
    @SerializedName("inStock")
    var inStock: Boolean = true
) : Parcelable
