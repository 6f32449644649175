/*
 * Single observer for Boolean results that ignores the success value and silently swallows any
 * error.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

public class NoOpBooleanObserver : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(obj: Boolean) {
        onValue(obj)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
