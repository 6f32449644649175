package order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Names the order whose payment status is asked for. */
class OrderStatusRequest(@field:SerializedName("orderId") @field:Expose val orderId: String)
