/*
 * Enum with two toggle states: ENABLED or DISABLED.
 */
package app.account

enum class ToggleState {
    ENABLED, DISABLED
}
