/*
 * Receives a Disposable and ignores it, holding no reference afterwards.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.disposables.Disposable

internal object NoOpDisposableConsumer : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        accept(p1)
    }

    fun accept(e: Disposable) {
    }
}
