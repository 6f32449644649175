package com.evnemex.app.home.presentation.viewmodel

/**
 * Common no-op handler for error
 */
internal object ErrorIgnoreHandlerTwo : (Throwable) -> Unit {
    /**
     * Empty body, so the error is swallowed, neither logged nor rethrown.
     */
    override fun invoke(error: Throwable) {
    }
}
