/*
 * Subscription callback whose invoke accepts a nullable Disposable and performs no action at all.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

/**
 * No-op subscription callback.
 */
internal object NoOpDisposableConsumerC : (Disposable?) -> Unit {
    override fun invoke(value: Disposable?) {
        // Intentionally empty.
    }
}
