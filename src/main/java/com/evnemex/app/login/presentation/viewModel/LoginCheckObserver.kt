package com.evnemex.app.login.presentation.viewModel

import observers.CallbackObserver

/**
 * Discards both the cohort-banner clearing result and any error.
 */
class LoginCheckObserver : CallbackObserver<Boolean>() {
    override fun handle(aBoolean: Boolean) {

    }

    override fun onError(e: Throwable) {

    }

}
