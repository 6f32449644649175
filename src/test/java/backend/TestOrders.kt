package backend

import com.google.gson.JsonParser

/** For tests outside this package: records a completed order of the account in the stand-in. */
object TestOrders {
    fun complete(server: BackendServer, mobile: String, amount: Double) {
        ProfileRoutes.ordersOf(server.accounts.find(mobile)).add(JsonParser.parseString(
            """{"txnId":"T$amount","txnStatus":"COMPLETED","totalOrderAmount":$amount,"favorite":false}"""))
    }

    /** The stand-in's record of an initiated order (amount, serveware, instructions). */
    fun transaction(orderId: String) = OrderRoutes.TRANSACTIONS.getValue(orderId)

    /** The address the stand-in's basket delivers to. */
    fun deliveryAddress(basketId: String) = CartRoutes.BASKETS.getValue(basketId).getAsJsonObject("deliveryAddress")
}
