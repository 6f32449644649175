/*
 * Callback observer for a list of event responses that ignores both results and errors.
 */
package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver
import app.model3.EventListResponseModel

class BasketItemsObserver : CallbackObserver<List<EventListResponseModel>>() {
    override fun onSuccess(data: List<EventListResponseModel>) {}

    override fun onError(error: Throwable) {}
}
