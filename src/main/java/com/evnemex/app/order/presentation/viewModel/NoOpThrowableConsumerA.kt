package com.evnemex.app.order.presentation.viewModel

/**
 * No-op error callback.
 */
internal object NoOpThrowableConsumerA : (Throwable?) -> Unit {
    /**
     * Errors passed here, null included, are dropped without logging or UI feedback.
     */
    override fun invoke(value: Throwable?) {
        // Intentionally empty.
    }
}
