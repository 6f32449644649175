/*
 * Callback for a nullable Boolean that ignores every value, including null.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object IgnoreOptionalFlagB : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
    }
}
