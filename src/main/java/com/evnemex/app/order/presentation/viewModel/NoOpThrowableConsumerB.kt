package com.evnemex.app.order.presentation.viewModel

/**
 * No-op error callback.
 */
internal object NoOpThrowableConsumerB : (Throwable?) -> Unit {
    /**
     * Any error, including null, is dropped here without further handling.
     */
    override fun invoke(value: Throwable?) {
        // Intentionally empty.
    }
}
