package com.evnemex.app.order.presentation.viewModel

import io.reactivex.observers.DisposableSingleObserver

/** Observer for Boolean results that ignores both the result and errors. */
class BooleanSilentObserver internal constructor() : DisposableSingleObserver<Any>() {
    /**
     * Errors end here with no event, so callers see no failure.
     */
    override fun onError(e: Throwable) {
        // Silent
    }

    /**
     * A response that is not a Boolean makes this cast throw.
     */
    override fun onSuccess(response: Any) {
        handleResult(response as Boolean)
    }

    fun handleResult(result: Boolean) {
        // No-op
    }
}
