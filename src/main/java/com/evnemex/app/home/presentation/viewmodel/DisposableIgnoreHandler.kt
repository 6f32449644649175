package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.disposables.Disposable

/**
 * Common no-op handler for a disposable
 */
internal object DisposableIgnoreHandler : (Disposable) -> Unit {
    /**
     * Empty body, so the disposable is neither kept nor disposed here.
     */
    override fun invoke(disposable: Disposable) {

    }
}
