/*
 * Subscription callback that ignores the Disposable it receives, null included, and has no effect.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

/**
 * No-op subscription callback.
 */
internal object NoOpDisposableConsumerB : (Disposable?) -> Unit {
    override fun invoke(value: Disposable?) {
        // Intentionally empty.
    }
}
