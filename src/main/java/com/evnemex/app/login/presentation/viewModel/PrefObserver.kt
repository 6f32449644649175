package com.evnemex.app.login.presentation.viewModel

import observers.CallbackObserver

/**
 * Discards both the event clearing result and any error.
 */
class PrefObserver : CallbackObserver<Boolean>() {
    override fun handle(aBoolean: Boolean) {

    }

    override fun onError(e: Throwable) {

    }

}
