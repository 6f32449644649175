/*
 * Enum with a single constant, NAVIGATION, naming one navigation type.
 */
package app.deeplink

enum class NavigationType {
    NAVIGATION
}
