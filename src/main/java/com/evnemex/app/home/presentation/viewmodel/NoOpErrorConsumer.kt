/*
 * Takes a Throwable and discards it, with no logging or rethrow.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object NoOpErrorConsumer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        accept(p1)
    }

    fun accept(e: Throwable) {
    }
}
