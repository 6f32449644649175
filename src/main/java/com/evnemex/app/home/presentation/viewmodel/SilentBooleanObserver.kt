package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

/**
 * Drops the value and any error. A null or non-Boolean result throws on the cast.
 */
public class SilentBooleanObserver : DisposableSingleObserver() {

    override fun onResult(obj: Any?) {
        onValue(obj as Boolean)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
