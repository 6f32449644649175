/*
 * Holds one product record that Gson maps from and to JSON and that Android can pass between
 * components as a Parcelable. Each exposed property takes its JSON key from @SerializedName, and
 * @Parcelize writes every primary-constructor property to a Parcel. Every parameter has a default,
 * so Kotlin also generates a no-argument constructor, and Gson can build an instance through it. A
 * field that is absent from the JSON then keeps its default: empty collections, freshly
 * constructed Images, Options and ProductIngredientsOptions, or inStock set to true. The var
 * properties, such as quantity, itemGrandTotal, isFavourite, isExpanded and storeId, can be
 * changed after parsing.
 */
package model

import android.os.Parcelable
import app.model2.Images
import app.model2.Options
import app.model2.ProductIngredients
import app.model2.ProductIngredientsOptions
import app.order.model.Parameter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductItems(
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
    @SerializedName("order")
    val order: Int? = null,

    @Expose
    @SerializedName("filtersData")
    val filtersData: String? = null,

    @Expose
    @SerializedName("searchData")
    val searchData: String? = null,

    @Expose
    @SerializedName("productIngredients")
    val productIngredientss: MutableList<ProductIngredients>? = mutableListOf(),

    @Expose
    @SerializedName("productIngredientsOptions")
    val productIngredientsOptions: ProductIngredientsOptions? = ProductIngredientsOptions(),

    @Expose
    @SerializedName("sku")
    val sku: String? = null,

    @Expose
    @SerializedName("images")
    val images: Images? = Images(),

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
    var defaultPrice: Double? = null,

    @Expose
    @SerializedName("veg")
    val veg: Boolean? = null,

    @Expose
    @SerializedName("expiryDate")
    val expiryDate: String? = null,

    @Expose
    @SerializedName("subCategoryName")
    val subCategoryName: String? = null,

    @Expose
    @SerializedName("isStoreSelected")
    val isStoreSelected: Boolean? = false,

    @Expose
    @SerializedName("isFavourite")
    var isFavourite: Boolean? = false,

    @Expose
    @SerializedName("storeId")
    var storeId: Int? = null,

    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null,

    @Expose
    @SerializedName("itemGrandTotal")
    var itemGrandTotal: Double? = null,

    @Expose
    @SerializedName("productUniqueId")
    val productUniqueId: String? = null,

    @Expose
    @SerializedName("categoryId")
    val categoryId: Long? = null,

    @Expose
    @SerializedName("subCategoryId")
    val subCategoryId: Long? = null,

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("deliveryType")
    val deliveryType: String? = null,

    @Expose
    @SerializedName("menuCrossSellProducts")
    var menuCrossSellProducts: MutableList<ProductItems>? = null,

    @Expose
    @SerializedName("crossSellProductOf")
    var crossSellProductOf: LinkedHashSet<Long>? = null,

    @Expose
    @SerializedName("isExpanded")
    var isExpanded: Boolean = false,

    @Expose
    @SerializedName("hideForCustomer")
    val hideForCustomer: Boolean = false,

    @Expose
    @SerializedName("position")
    val position: Int = 0,

    @Expose
    @SerializedName("inStock")
    var inStock: Boolean = true,
    @Expose
    @SerializedName("outStockCustomiseMessage")
    var outStockCustomiseMessage: String = "",

    @Expose
    @SerializedName("videoURL")
    val videoURL: String? = null,

    var lineItemId: String? = null

) : Parcelable
