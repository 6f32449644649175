/*
 * Supplies a callback that accepts a Disposable and does nothing with it.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

object EmptyDisposableConsumer: (Disposable) -> Unit {
    override fun invoke(d: Disposable) {}
}
