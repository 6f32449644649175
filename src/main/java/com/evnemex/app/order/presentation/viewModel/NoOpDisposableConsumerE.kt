/*
 * Subscription callback that discards the passed Disposable, which may be null, and does nothing
 * else.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

/**
 * No-op subscription callback.
 */
internal object NoOpDisposableConsumerE : (Disposable?) -> Unit {
    override fun invoke(value: Disposable?) {
        // Intentionally empty.
    }
}
