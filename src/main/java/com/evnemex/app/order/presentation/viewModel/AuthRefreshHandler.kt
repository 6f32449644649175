package com.evnemex.app.order.presentation.viewModel

import action.UiAction
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import event.UiEvent

/**
 * Re-issues the request named by action once the session refresh finishes.
 */
class AuthRefreshHandler(
    private val action: UiAction?,
    private val viewModel: OrderMenuViewModel
) : AuthRefreshCallback {

    // Repeats the request that was pending when the session had to be refreshed.
    override fun onRefreshSuccess() {
        // Request bodies and ids are read from the view model at refresh time, so later changes to
        // them take effect. A null action or any unlisted action does nothing.
        when (action) {
            UiAction.CREATE_BASKET -> viewModel.createBasket(viewModel.requestModel, viewModel.isFromScreenLaunch())
            UiAction.SUBSCRIPTION_BASKET -> viewModel.subscriptionBasket(viewModel.subscriptionRequestBody)
            UiAction.GET_CROSS_SELL_PRODUCT -> viewModel.fetchCrossSellProduct(viewModel.fetchCrossSellRequestModel)
            UiAction.ADD_TO_BASKET -> viewModel.addToBasket(viewModel.addItemToBasketRequestModel)
            UiAction.UPDATE_LINE_ITEM -> viewModel.updateLineItem(viewModel.updateItemToBasketRequestModel)
            UiAction.DELETE_LINE_ITEM -> viewModel.deleteLineItem(viewModel.basketId(), viewModel.cartItemId())
            UiAction.DELETE_BASKET -> viewModel.deleteBasket(viewModel.basketID)
            UiAction.FAVOURITE_MENU -> viewModel.loadFavouriteMenu()
            UiAction.UPDATED_MENU -> viewModel.fetchMenu(viewModel.storeId, viewModel.orderChannel)
            UiAction.SAVE_FAVOURITES -> viewModel.saveFavourites(viewModel.saveFavouriteRequest)
            else -> {}
        }
    }

    /**
     * No retry on failure. The shimmer is hidden so the screen does not stay in its loading state.
     */
    override fun onRefreshFailed() {
        viewModel.toastEvents.value = UiEvent(event = UiAction.HIDE_SHIMMER, data = false)
    }

}
