/*
 * Error callback that discards any Throwable passed in, without logging.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object IgnoreErrorL : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
