/*
 * Describes one coupon or promotion offered for a cart, filled by Gson from the JSON keys named in
 * each @SerializedName. Besides the server's text fields and its list of product items, it carries
 * three mutable Boolean flags (applied, product offer visible, shimmer shown) that are also mapped
 * to JSON keys and are toggled in place.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a key absent
 * from the JSON keeps its default, leaving text fields null, items an empty list and each flag
 * false.
 */
data class ApplicableOffers(
    @SerializedName("couponNo") @Expose
    var couponNo: String? = null,
    @SerializedName("uniqueIndex") @Expose
    var uniqueIndex: String? = null,
    @SerializedName("conditionLevel") @Expose
    var conditionLevel: String? = null,
    @SerializedName("discountLevel") @Expose
    var discountLevel: String? = null,
    @SerializedName("promoCategory") @Expose
    var promoCategory: String? = null,
    @SerializedName("promoType") @Expose
    var promoType: String? = null,
    @SerializedName("promotionName") @Expose
    var promotionName: String? = null,
    @SerializedName("promotionDescription") @Expose
    var promotionDescription: String? = null,
    @SerializedName("items") @Expose
    var items: ArrayList<ApplicableProductItem> = ArrayList(),
    @SerializedName("title") @Expose
    var title: String? = null,
    @SerializedName("content") @Expose
    var content: String? = null,
    @SerializedName("endDate") @Expose
    var endDate: String? = null,
    @SerializedName("imageUrl") @Expose
    var imageUrl: String? = null,
    @SerializedName("offerType") @Expose
    var offerType: String? = null,
    @SerializedName("isOfferApplied") @Expose
    var isOfferApplied:Boolean = false,
    @SerializedName("isProductOfferVisible") @Expose
    var isProductOfferVisible:Boolean = false,
    @SerializedName("isShimmerShow") @Expose
    var isShimmerShow:Boolean = false,



)
