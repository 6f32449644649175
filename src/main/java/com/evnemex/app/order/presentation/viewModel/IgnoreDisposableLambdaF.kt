/*
 * Accepts an RxJava Disposable and does nothing with it.
 */
package com.evnemex.app.order.presentation.viewModel

import io.reactivex.disposables.Disposable

object IgnoreDisposableLambdaF : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) { }
}
