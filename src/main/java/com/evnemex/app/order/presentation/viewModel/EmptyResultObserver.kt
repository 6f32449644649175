package com.evnemex.app.order.presentation.viewModel

import observer.CallbackObserver
import app.model.VideoResponse

/**
 * Observer that handles success result (no-op implementation)
 */
class EmptyResultObserver : CallbackObserver<VideoResponse>() {
    /**
     * Results and errors are both discarded, so a failure here never reaches the UI.
     */
    override fun onNext(value: VideoResponse) {}
    override fun onError(e: Throwable) {}
}
