package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

/**
 * Observer whose result and any error are both ignored.
 */
class ToggleObserver : DisposableSingleObserver<Boolean>() {
    override fun onSuccess(t: Boolean) {}

    override fun onError(error: Throwable) {}
}
