/*
 * Single observer for Boolean results that ignores both the value and any error.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

public class SilentBooleanObserver : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(obj: Boolean) {
        onValue(obj)
    }

    fun onValue(t: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
