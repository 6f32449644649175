/*
 * Gson request body for order feedback; OrderFeedbackRequest("A1", "ok", 5) serializes to
 * {"orderId":"A1","comment":"ok","rating":5}.
 */
package order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderFeedbackRequest(
    @field:SerializedName("orderId") @field:Expose private var orderId: String,
    @field:SerializedName("comment") @field:Expose private var comment: String,
    @field:SerializedName("rating") @field:Expose private var rating: Int
)
