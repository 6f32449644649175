/*
 * Holds a price summary whose amounts stay strings as sent, so callers must parse them before
 * doing arithmetic.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceSummaryResponse(
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("discountAmount") val discountAmt: String? = null,
        @Expose @SerializedName("totalCartAmt") val totalCartAmount: String? = null,
        @Expose @SerializedName("totalOrderAmt") val totalOrderAmount: String? = null
)
