package com.evnemex.app.home.presentation.viewmodel

import app.model.VideoResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Both the emitted response and any error are discarded without effect.
 */
class ResponseObserver : DisposableSingleObserver<VideoResponse>() {
    override fun onNext(t: VideoResponse) {
        // Default implementation
    }

    override fun onError(error: Throwable) {
        // Default implementation
    }
}
