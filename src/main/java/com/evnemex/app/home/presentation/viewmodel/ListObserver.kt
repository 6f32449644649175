/*
 * Receives lists of CoffeeBlogResponseModel through CallbackObserver and discards every list and
 * every error, so subscribing it causes no side effects.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.blog.CoffeeBlogResponseModel
import observer.CallbackObserver

class ListObserver : CallbackObserver<List<CoffeeBlogResponseModel>>() {
    override fun onNext(data: List<CoffeeBlogResponseModel>) {
        // Default implementation
    }

    override fun onError(error: Throwable) {
        // Default implementation
    }
}
