/*
 * Enum of three landing kinds: deep link, rich landing, screen name.
 */
package app.deeplink

enum class LandingType {
    DEEP_LINK, RICH_LANDING, SCREEN_NAME
}
