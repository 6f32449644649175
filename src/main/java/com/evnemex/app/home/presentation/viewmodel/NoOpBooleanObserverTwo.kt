package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

/**
 * Ignores results and errors. The cast still throws on a non-Boolean result.
 */
public class NoOpBooleanObserverTwo : DisposableSingleObserver() {

    override fun onResult(obj: Any?) {
        onValue(obj as Boolean)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
