/*
 * When a token refresh succeeds, re-issues the HomeViewModel call that matches the stored event,
 * reading any request or basket id from the view model at that moment rather than at construction;
 * a failed refresh does nothing.
 */
package com.evnemex.app.home.presentation.viewmodel

import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import app.domain.state.UiEvent
/** Retries the pending API event after a token refresh. */
class AuthRefreshHandler(
    private val event: UiEvent?,
    private val viewModel: HomeViewModel,
) : AuthRefreshCallback {

    override fun onRefreshSuccess() {
        // A null or unlisted event falls through to else, so nothing is retried.
        when (event) {
            UiEvent.GET_STORE -> viewModel.fetchStoreWithRequest(viewModel.getStoreRequest)
            UiEvent.MENU_DATA -> viewModel.fetchMenu()
            UiEvent.GET_ACTIVE_BASKET -> viewModel.refreshActiveBasket()
            UiEvent.GET_BASKET_ITEM -> viewModel.fetchBasketItems(viewModel.basketId)
            UiEvent.DELETE_BASKET -> viewModel.deleteBasket(viewModel.basketID)
            UiEvent.DUMMY_MENU -> viewModel.loadDummyMenu()
            UiEvent.SAVE_DEVICE_TOKEN -> viewModel.saveDeviceToken()
            else -> {}
        }
    }

    override fun onRefreshFailed() {}
}
