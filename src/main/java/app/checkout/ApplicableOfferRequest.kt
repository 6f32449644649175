/*
 * Request body pairing a basket id with a list of coupon codes, using the JSON keys from
 * SerializedName.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplicableOfferRequest(
    @Expose @SerializedName("basketId") var basketId:String?=null,
    @Expose @SerializedName("coupons") var coupons:List<String>?=null
)
