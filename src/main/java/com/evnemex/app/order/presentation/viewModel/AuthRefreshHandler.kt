/*
 * Replays a view-model request after the session refresh it triggered finishes. The view model
 * builds this handler with the event that was pending, and the refresh mechanism calls back once
 * with success or failure.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import app.domain.state.UiState
class AuthRefreshHandler(
    private val action: UiEvent?,
    private val viewModel: OrderMenuViewModel
) : AuthRefreshCallback {

    // Repeats the request that was pending when the session had to be refreshed.
    override fun onRefreshSuccess() {
        // Arguments are read from the view model when the refresh succeeds, so the retry uses
        // whatever request it holds at that moment. A null action or any unlisted event does
        // nothing.
        when (action) {
            UiEvent.CREATE_BASKET -> viewModel.createBasket(viewModel.requestModel, viewModel.isFromScreenLaunch())
            UiEvent.SUBSCRIPTION_BASKET -> viewModel.subscriptionBasket(viewModel.subscriptionRequestBody)
            UiEvent.GET_CROSS_SELL_PRODUCT -> viewModel.fetchCrossSellProduct(viewModel.fetchCrossSellRequestModel)
            UiEvent.ADD_TO_BASKET -> viewModel.addToBasket(viewModel.addItemToBasketRequestModel)
            UiEvent.UPDATE_LINE_ITEM -> viewModel.updateLineItem(viewModel.updateItemToBasketRequestModel)
            UiEvent.DELETE_LINE_ITEM -> viewModel.deleteLineItem(viewModel.basketId(), viewModel.cartItemId())
            UiEvent.DELETE_BASKET -> viewModel.deleteBasket(viewModel.basketID)
            UiEvent.FAVOURITE_MENU -> viewModel.loadFavouriteMenu()
            UiEvent.UPDATED_MENU -> viewModel.fetchMenu(viewModel.storeId, viewModel.orderChannel)
            UiEvent.SAVE_FAVOURITES -> viewModel.saveFavourites(viewModel.saveFavouriteRequest)
            else -> {}
        }
    }

    /**
     * Nothing is retried on failure; only a HIDE_SHIMMER state carrying false is posted.
     */
    override fun onRefreshFailed() {
        viewModel.toastEvents.value = UiState(action = UiEvent.HIDE_SHIMMER, data = false)
    }

}
