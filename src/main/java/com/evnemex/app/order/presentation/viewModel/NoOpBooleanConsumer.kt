package com.evnemex.app.order.presentation.viewModel

/**
 * No-op result callback.
 */
internal object NoOpBooleanConsumer : (Boolean?) -> Unit {
    /**
     * The result, null included, is discarded and callers get no feedback.
     */
    override fun invoke(value: Boolean?) {
        // Intentionally empty.
    }
}
