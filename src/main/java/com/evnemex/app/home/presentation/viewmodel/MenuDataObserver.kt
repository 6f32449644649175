/*
 * Single observer for a dashboard video response that ignores both the result and any error.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver
import app.model.DashboardVideoResponse

class MenuDataObserver : DisposableSingleObserver<DashboardVideoResponse>() {
    override fun onSuccess(t: DashboardVideoResponse) {}

    override fun onError(error: Throwable) {}
}
