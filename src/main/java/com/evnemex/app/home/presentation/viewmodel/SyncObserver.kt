/*
 * Boolean callback observer that ignores both success results and errors.
 */
package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver

class SyncObserver : CallbackObserver<Boolean>() {
    override fun onSuccess(t: Boolean) {}

    override fun onError(e: Throwable) {}
}
