/*
 * Accepts a Boolean value and ignores it, doing nothing with it.
 */
package com.evnemex.app.home.presentation.viewmodel

internal object NoOpBooleanConsumer : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        accept(p1)
    }

    fun accept(e: Boolean) {
    }
}
