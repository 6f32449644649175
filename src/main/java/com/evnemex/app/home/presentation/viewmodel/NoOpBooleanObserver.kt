package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver

/**
 * Discards results and errors. A non-Boolean or null result throws on the cast.
 */
public class NoOpBooleanObserver : CallbackObserver() {

    override fun onResult(obj: Any?) {
        onValue(obj as Boolean)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
