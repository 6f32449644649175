package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

/**
 * Both the emitted value and any error are discarded without effect.
 */
class BooleanObserver : DisposableSingleObserver<Boolean>() {
    override fun onNext(t: Boolean) {
        // Default implementation
    }

    override fun onError(error: Throwable) {
        // Default implementation
    }
}
