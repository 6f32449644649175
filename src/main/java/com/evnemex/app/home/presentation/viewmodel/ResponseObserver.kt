/*
 * Receives VideoResponse values and errors through CallbackObserver and discards both, so
 * subscribing it causes no side effects.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.model.VideoResponse
import observer.CallbackObserver

class ResponseObserver : CallbackObserver<VideoResponse>() {
    override fun onNext(t: VideoResponse) {
        // Default implementation
    }

    override fun onError(error: Throwable) {
        // Default implementation
    }
}
