package com.evnemex.app.order.presentation.viewModel

/** No-op callback that ignores errors. */
internal object ThrowableNoOpConsumer : (Throwable) -> Unit {
    /**
     * Errors passed here are dropped, so no failure reaches the UI.
     */
    override fun invoke(throwable: Throwable) {
        // No-op
    }
}
