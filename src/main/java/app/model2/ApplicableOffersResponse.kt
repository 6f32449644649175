/*
 * Wraps the cart and order totals together with the list of coupons that apply.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A missing total reads as 0.0 and a missing coupon list as empty.
 */
data class ApplicableOffersResponse(
    @SerializedName("totalCartAmt") @Expose
    val totalCartAmt: Double = 0.0,
    @SerializedName("totalOrderAmt") @Expose
    val totalOrderAmt: Double =0.0,
    @SerializedName("applicableCoupons") @Expose
    val applicableCoupons: ArrayList<ApplicableOffers> = ArrayList()
)
