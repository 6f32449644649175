package backend

import com.google.gson.JsonParser

/** For tests outside this package: records a completed order of the account in the stand-in. */
object TestOrders {
    fun complete(server: BackendServer, mobile: String, amount: Double) {
        ProfileRoutes.ordersOf(server.accounts.find(mobile)).add(JsonParser.parseString(
            """{"txnId":"T$amount","txnStatus":"COMPLETED","totalOrderAmount":$amount,"favorite":false,"txnType":"ORDER",
                "txnDate":"2024-05-04 10:00","productNames":["Caffe Latte"],"nofLineItems":1,"deliveryType":"Store pickup","items":[]}"""))
    }

    /** Whether the account's order [txnId] is one of its favourites. */
    fun isFavourite(server: BackendServer, mobile: String, txnId: String) = ProfileRoutes.ordersOf(server.accounts.find(mobile))
        .map { it.asJsonObject }.single { it.get("txnId").asString == txnId }.get("favorite").asBoolean

    /** The stand-in's record of an initiated order (amount, serveware, instructions). */
    fun transaction(orderId: String) = OrderRoutes.TRANSACTIONS.getValue(orderId)

    /** The address the stand-in's basket delivers to. */
    fun deliveryAddress(basketId: String) = CartRoutes.BASKETS.getValue(basketId).getAsJsonObject("deliveryAddress")
}
