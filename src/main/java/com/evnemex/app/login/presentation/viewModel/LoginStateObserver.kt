package com.evnemex.app.login.presentation.viewModel

import observers.CallbackObserver

/**
 * Discards both the order clearing result and any error.
 */
class LoginStateObserver : CallbackObserver<Boolean>() {
    override fun handle(aBoolean: Boolean) {
    }

    override fun onError(e: Throwable) {
    }

}
