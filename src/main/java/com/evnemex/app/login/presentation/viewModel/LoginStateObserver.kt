/*
 * Receives a Boolean result from a single-value source and ignores it, consuming both success and
 * error silently.
 */
package com.evnemex.app.login.presentation.viewModel

import io.reactivex.observers.DisposableSingleObserver

class LoginStateObserver : DisposableSingleObserver<Boolean>() {
    override fun onSuccess(aBoolean: Boolean) {
    }

    override fun onError(e: Throwable) {
    }

}
