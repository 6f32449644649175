/*
 * Takes a Disposable and does nothing with it, neither storing nor disposing it.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.disposables.Disposable

internal object NoOpDisposableAction : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        accept(p1)
    }

    fun accept(disposable: Disposable) {
    }
}
