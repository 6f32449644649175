/*
 * Takes a Disposable and ignores it, serving as an empty callback.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.disposables.Disposable

object NoOpDisposableConsumer1 : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // No operation
    }
}
