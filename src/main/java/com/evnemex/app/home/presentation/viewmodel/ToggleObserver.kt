/*
 * Boolean callback observer whose success and error handlers do nothing.
 */
package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver

class ToggleObserver : CallbackObserver<Boolean>() {
    override fun onSuccess(t: Boolean) {}

    override fun onError(error: Throwable) {}
}
