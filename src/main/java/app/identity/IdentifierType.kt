/*
 * Gives each identifier kind its own lowercase string value.
 */
package app.identity

enum class IdentifierType(val value: String) {
    EMAIL("email"),
    MOBILE_NUMBER("mobile_number"),
    USER_NAME("user_name"),
    USER_ID("user_id"),
    SOCIAL_NETWORK_ID("social_network_id")
}
