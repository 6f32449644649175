/*
 * Lists the push services a token can come from.
 */
package push

enum class PushService {
    FCM,
    PUSH_KIT,
    MI_PUSH,
}
