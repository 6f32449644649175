/*
 * Subscription callback that accepts any Disposable, including null, and does nothing with it.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

/**
 * No-op subscription callback.
 */
internal object NoOpDisposableConsumerA : (Disposable?) -> Unit {
    override fun invoke(value: Disposable?) {
        // Intentionally empty.
    }
}
