/*
 * Holds one product customisation choice that Gson reads from JSON and that can be passed as a
 * Parcelable. Every constructor parameter has a default. isSelected, isDefault, quantity and
 * inStock can be changed after the object is built.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import app.order.model.Parameter

@Parcelize
data class ProductCustomizationItems(
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("dietaryInformation")
    val dietaryInformation: String? = null,
    @Expose
    @SerializedName("sku")
    val sku: String? = null,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("options")
    val options: Options? = Options(),
    @Expose
    @SerializedName("basePrice")
    val basePrice: Double? = null,
    @Expose
    @SerializedName("parameters")
    val parameters: List<Parameter> = ArrayList(),
    @Expose
    @SerializedName("defaultPrice")
    val defaultPrice: Double? = null,
    @Expose
    @SerializedName("veg")
    val veg: Boolean? = null,
    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @Expose
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = 0,
    @Expose
    @SerializedName("images")
    val images: Images?=null,
    @Expose
    @SerializedName("inStock")
    var inStock: Boolean  =true
) : Parcelable {

    // Only the descriptive fields take part in the hash; null ones are skipped entirely.
    override fun hashCode(): Int {
        // The hash starts from the id's hash, or from 0 when id is null; for example, a Long id of
        // 5 gives 5.
        var result = id?.hashCode() ?: 0
        if (name != null) {
            // For example, with a null id and name "A" the result becomes 0 * 31 + 65 = 65.
            result = result * 31 + name.hashCode()
        }
        if (description != null) {
            result = result * 31 + description.hashCode()
        }
        if (dietaryInformation != null) {
            result = result * 31 + dietaryInformation.hashCode()
        }
        // The mutable selection, quantity and stock fields are left out, so changing them keeps
        // the hash the same, while the generated equals still compares every constructor field.
        return result
    }
}
