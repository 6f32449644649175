/*
 * Gson request body that rates one line item of an order; orderId and productId go out as JSON
 * strings and rating and lineItemId as numbers, under these exact keys.
 */
package order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderRatingRequest(
    @field:SerializedName("orderId") @field:Expose private var orderId: String,
    @field:SerializedName("productId") @field:Expose private var productId: String,
    @field:SerializedName("rating") @field:Expose private var rating: Int,
    @field:SerializedName("lineItemId") @field:Expose private var lineItemId: Int
)
