package com.evnemex.app.order.presentation.viewModel

import observer.CallbackObserver

/**
 * Observer that handles success result (no-op implementation)
 */
class EmptyBooleanObserver : CallbackObserver<Boolean>() {
    override fun onNext(value: Boolean) {
        onBooleanResult(value)
    }

    /**
     * Both the boolean result and any error are ignored.
     */
    fun onBooleanResult(result: Boolean) {
    }

    override fun onError(e: Throwable) {}
}
