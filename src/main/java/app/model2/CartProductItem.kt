/*
 * Holds one cart line so it can be stored as a row in a Room table, converted to and from JSON by
 * Gson, and passed between Android components as a Parcelable. Every constructor parameter has a
 * default, so an empty instance can be built and its fields filled in one by one.
 */
package app.model2

import model.ProductItems

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Entity(tableName = "cart_product_item_table")
@Parcelize
data class CartProductItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @Expose
    @SerializedName("productId")
    var productId: Long? = null,
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String? = null,
    @Expose
    @SerializedName("storeId")
    var storeId: Int? = null,
    @Expose
    @SerializedName("productSku")
    var productSku: String? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null,
    @Expose
    @SerializedName("itemGrandTotal")
    var itemGrandTotal: Double? = null,
    @Expose
    @SerializedName("productUniqueId")
    var productUniqueId: String? = null,
    @Expose
    @SerializedName("categoryId")
    var categoryId: Long? = null,
    @Expose
    @SerializedName("subCategoryId")
    var subCategoryId: Long? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("deliveryType")
    var deliveryType: String? = null,
    @Expose
    @SerializedName("product")
    var product: String? = null,
    @Expose
    @SerializedName("bucketId")
    var bucketId: String? = null,
    @Expose
    @SerializedName("userId")
    var userId: String? = null,
    @Expose
    @SerializedName("selectionModel")
    var selectionModel: String? = null,
    @Expose
    @SerializedName("lineItemId")
    var lineItemId: String? = null,
    @Expose
    @SerializedName("menuCrossSellProduct")
    @TypeConverters
    var menuCrossSellProducts: List<ProductItems>? = null,
    @Expose
    @SerializedName("isShimmerShow")
    var isShimmerShow: Boolean = false,
    @Expose
    @SerializedName("appliedCoupons")
    @TypeConverters
    var appliedCoupons: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("isOfferApplied")
    @TypeConverters
    var isOfferApplied: Boolean = false,
    @Expose
    @SerializedName("isProductPresentAtServer")
    var isProductPresentAtServer: Boolean = false,
    @Expose
    @SerializedName("totalCartAmt")
    var totalCartAmt: Double? = 0.00,
    @Expose
    @SerializedName("totalOrderAmt")
    var totalOrderAmt: Double? = 0.00,
    @Expose
    @SerializedName("inStock")
    var inStock: Boolean? = true,
    @Expose
    @SerializedName("channel")
    var channel: String? = null
) : Parcelable
