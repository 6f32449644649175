package com.evnemex.app.login.presentation.viewModel

import observers.CallbackObserver

/**
 * Discards both the cart token result and any error.
 */
class CartObserver : CallbackObserver<Boolean>() {
    override fun handle(aBoolean: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
