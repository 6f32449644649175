/*
 * Accepts a Throwable and drops it, so the error is silently ignored.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object ErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        accept(p1)
    }

    fun accept(e: Throwable) {
    }
}
