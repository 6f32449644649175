/*
 * Single observer for Boolean results that discards the success value and swallows any error
 * silently.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

public class NoOpBooleanObserverTwo : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(obj: Boolean) {
        onValue(obj)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
