/*
 * Pairs the recent orders list with one feedback transaction, which Gson fills from the orderList
 * and feedbacktransaction keys.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeRcntOrderResponse(
    @Expose
    @SerializedName("orderList")
    var orderList: List<HomeRecentOrder>,
    @Expose
    @SerializedName("feedbacktransaction")
    var feedbacktransaction: HomeRcntOrder_Feedbacktransaction
)
