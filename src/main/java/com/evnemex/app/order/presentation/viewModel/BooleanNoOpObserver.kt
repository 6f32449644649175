package com.evnemex.app.order.presentation.viewModel

import io.reactivex.observers.DisposableSingleObserver

/** Observer for Boolean results with no callbacks. */
class BooleanNoOpObserver internal constructor() : DisposableSingleObserver<Any>() {
    /**
     * Errors end here with no event, so callers see no failure.
     */
    override fun onError(error: Throwable) {
        // No-op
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
