package com.evnemex.app.order.presentation.viewModel

/**
 * No-op error callback.
 */
internal object NoOpThrowableConsumerC : (Throwable?) -> Unit {
    /**
     * Dropped error callback. Null and non-null errors alike are ignored.
     */
    override fun invoke(value: Throwable?) {
        // Intentionally empty.
    }
}
