/*
 * Turns a single Int result into a plain success or failure signal on a ServiceCallback.
 */
package com.evnemex.app.home.presentation.viewmodel

import com.evnemex.app.core.common.callbacks.ServiceCallback
import io.reactivex.observers.DisposableSingleObserver

class IntResultObserver(private val callback: ServiceCallback) : DisposableSingleObserver<Int>() {

    override fun onSuccess(value: Int) {
        // The Int value is dropped; the callback always receives null.
        callback.onResponse(null)
    }

    override fun onError(error: Throwable) {
        callback.onFailure(null)
    }
}
