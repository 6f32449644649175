/*
 * Holds one item entry parsed by Gson, made of two parallel field groups: one names a cart line
 * item with its discount and used quantity, the other, prefixed "promo", names a promotional item,
 * and each group has its own applicable flag.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and Gson leaves
 * absent keys at these defaults; isSelected is the only var, and toggling it changes equals and
 * hashCode.
 */
data class ApplicableProductItem(
    @SerializedName("discountAmount")
    @Expose
    val discountAmount: String? = null,
    @SerializedName("itemName")
    @Expose
    val itemName: String? = null,
    @SerializedName("itemId")
    @Expose
    val itemId: Long? = null,
    @SerializedName("posId")
    @Expose
    val posId: String? = null,
    @SerializedName("lineItemId")
    @Expose
    val lineItemId: String? = null,
    @SerializedName("usedQuantity")
    @Expose
    val usedQuantity: Long? = null,

    @SerializedName("isApplicableItem")
    @Expose
    val isApplicableItem: Boolean = false,

    @SerializedName("promoItemName")
    @Expose
    val promoItemName: String? = null,
    @SerializedName("promoSkuId")
    @Expose
    val promoSkuId: String? = null,
    @SerializedName("promoPosId")
    @Expose
    val promoPosId: String? = null,
    @SerializedName("promoLineItemId")
    @Expose
    val promoLineItemId: String? = null,
    @SerializedName("promoUsedQuantity")
    @Expose
    val promoUsedQuantity: Long? = null,

    @SerializedName("isApplicablePromoItem")
    @Expose
    val isApplicablePromoItem: Boolean = false,

    @SerializedName("isSelected")
    @Expose
    var isSelected: Boolean = false
)
