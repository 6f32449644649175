/*
 * Receives Boolean values and errors through CallbackObserver and discards both, causing no side
 * effects.
 */
package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver

class BooleanObserver : CallbackObserver<Boolean>() {
    override fun onNext(t: Boolean) {
        // Default implementation
    }

    override fun onError(error: Throwable) {
        // Default implementation
    }
}
