/*
 * Accepts a Throwable and discards it with no further handling.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object ThrowableIgnorer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        accept(p1)
    }

    fun accept(e: Throwable) {
    }
}
