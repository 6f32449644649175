/*
 * Accepts a Disposable and discards it without storing or disposing it.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

/** No-op callback for disposables. */
internal object SingleDisposableNoOpConsumer : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // No-op
    }
}
