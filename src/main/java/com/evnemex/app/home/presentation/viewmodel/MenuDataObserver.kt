package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver
import app.model.DashboardVideoResponse

/**
 * Both the video response and any error are discarded.
 */
class MenuDataObserver : CallbackObserver<DashboardVideoResponse>() {
    override fun onSuccess(t: DashboardVideoResponse) {}

    override fun onError(error: Throwable) {}
}
