package com.evnemex.app.login.presentation.viewModel

import observers.CallbackObserver

/**
 * Discards both the event-data clearing result and any error.
 */
class ClearDataObserver : CallbackObserver<Boolean>() {
    override fun handle(aBoolean: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
