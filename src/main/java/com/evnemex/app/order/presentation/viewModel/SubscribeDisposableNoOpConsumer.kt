/*
 * Takes a Disposable and ignores it, with no storing or disposal.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

internal object SubscribeDisposableNoOpConsumer : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // No-op
    }
}
