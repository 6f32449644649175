/*
 * Single observer for a Boolean result: success is forwarded to onBooleanResult, which does
 * nothing, and errors are discarded.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.observers.DisposableSingleObserver

/**
 * Observer that handles success result (no-op implementation)
 */
class EmptyBooleanObserver : DisposableSingleObserver<Boolean>() {
    override fun onSuccess(value: Boolean) {
        onBooleanResult(value)
    }

    fun onBooleanResult(result: Boolean) {
    }

    override fun onError(e: Throwable) {}
}
