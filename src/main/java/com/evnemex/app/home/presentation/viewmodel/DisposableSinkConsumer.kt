/*
 * Receives a Disposable and discards it, keeping no reference or state.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.disposables.Disposable

internal object DisposableSinkConsumer : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        accept(p1)
    }

    fun accept(e: Disposable) {
    }
}
