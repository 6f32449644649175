/*
 * Ignores any Throwable passed in, acting as an empty error handler.
 */
package com.evnemex.app.home.presentation.viewmodel

object NoOpThrowableConsumer2 : (Throwable) -> Unit {
    override fun invoke(thr: Throwable) {
        // No operation
    }
}
