/*
 * Two states, SIGNED or UNSIGNED, visible only inside this module.
 */
package app.identity

internal enum class SignatureState {
    SIGNED,
    UNSIGNED

}
