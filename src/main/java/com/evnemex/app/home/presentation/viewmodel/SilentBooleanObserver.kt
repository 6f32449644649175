package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver

/**
 * Drops the value and any error. A null or non-Boolean result throws on the cast.
 */
public class SilentBooleanObserver : CallbackObserver() {

    override fun onResult(obj: Any?) {
        onValue(obj as Boolean)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
