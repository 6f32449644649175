package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver

/**
 * Completion result and error are both ignored here.
 */
class SyncObserver : DisposableSingleObserver<Boolean>() {
    override fun onSuccess(t: Boolean) {}

    override fun onError(e: Throwable) {}
}
