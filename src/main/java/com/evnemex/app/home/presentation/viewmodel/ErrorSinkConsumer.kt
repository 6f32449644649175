/*
 * Accepts any Throwable and discards it without logging or rethrowing.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object ErrorSinkConsumer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        accept(p1)
    }

    fun accept(e: Throwable) {
    }
}
