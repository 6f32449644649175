package com.evnemex.app.order.presentation.viewModel

/**
 * No-op error callback.
 */
internal object NoOpThrowableConsumerD : (Throwable?) -> Unit {
    /**
     * Errors reaching this callback, null included, are silently discarded.
     */
    override fun invoke(value: Throwable?) {
        // Intentionally empty.
    }
}
