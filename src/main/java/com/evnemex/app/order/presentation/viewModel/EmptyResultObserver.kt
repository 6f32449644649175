package com.evnemex.app.order.presentation.viewModel

import io.reactivex.observers.DisposableSingleObserver
import app.model.VideoResponse

/**
 * Observer that handles success result (no-op implementation)
 */
class EmptyResultObserver : DisposableSingleObserver<VideoResponse>() {
    /**
     * Results and errors are both discarded, so a failure here never reaches the UI.
     */
    override fun onSuccess(value: VideoResponse) {}
    override fun onError(e: Throwable) {}
}
