/*
 * Request body for applying a coupon to a basket, optionally targeting a line item, SKU or
 * promotional SKU; construction passes the coupon code through CryptoUtils.sanitize.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

data class ApplyOfferRequest(
    @Expose @SerializedName("basketId") var basketId: String? = null,
    @Expose @SerializedName("couponCode") var couponCode: String? = null,
    @Expose @SerializedName("skuId") var skuId: String? = null,
    @Expose @SerializedName("lineItemId") var lineItemId: String? = null,
    @Expose @SerializedName("promoSkuId") var promoSkuId: String? = null,
    @Expose @SerializedName("promoLineItemId") var promoLineItemId: String? = null,
    @Expose @SerializedName("uniqueIndex") var uniqueIndex: String? = null
)  {
    /**
     * Runs on every constructor call, copy() included, so a newly built instance holds the
     * sanitized code.
     */
    init {
        couponCode = CryptoUtils.sanitize(couponCode)
    }
}
