/*
 * Holds a push token string and the service that issued it.
 */
package push

class PushToken(val pushToken: String, private val service: PushService) {

    override fun toString(): String {
        return "Token(pushToken='$pushToken', service=$service)"
    }
}
