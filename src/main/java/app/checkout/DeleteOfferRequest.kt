/*
 * Request body for removing a coupon from a basket by code, with optional line item id and unique
 * index, all nullable and mutable.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteOfferRequest(
    @Expose @SerializedName("basketId") var basketId: String? = null,
    @Expose @SerializedName("couponCode") var couponCode: String? = null,
    @Expose @SerializedName("lineItemId") var lineItemId: String? = null,
    @Expose @SerializedName("uniqueIndex") var uniqueIndex: String? = null
)
