package cart

/**
 * The id of the order the cart has just placed, kept for the track screen when it opens without
 * arguments (written from the track screen's calls).
 */
object CartTracker {
    private var orderId: String? = ""

    fun getOrderId(): String? = orderId

    fun updateOrderId(id: String?) {
        orderId = id
    }
}
