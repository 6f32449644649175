/*
 * Subscription callback that takes any Disposable or null and returns without doing anything.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

/**
 * No-op subscription callback.
 */
internal object NoOpDisposableConsumerD : (Disposable?) -> Unit {
    override fun invoke(value: Disposable?) {
        // Intentionally empty.
    }
}
