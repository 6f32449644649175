/*
 * Gson request body with a numeric orderId; OrderIdRequest(42) gives {"orderId":42}.
 */
package order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderIdRequest(@field:SerializedName("orderId") @field:Expose private var orderId: Long)
