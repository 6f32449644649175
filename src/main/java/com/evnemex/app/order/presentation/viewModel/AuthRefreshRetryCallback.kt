package com.evnemex.app.order.presentation.viewModel

import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import app.domain.state.UiEvent
import app.domain.state.UiState
/**
 * Shows a refresh error, or retries the request that failed, depending on the outcome of the auth refresh.
 */
class AuthRefreshRetryCallback(
    private val action: UiEvent?,
    private val viewModel: CartViewModel
) : AuthRefreshCallback {

    /**
     * Auth refresh failed - show the matching refresh error.
     */
    override fun onRefreshFailed() {
        // Only the load types listed here show an error after a failed refresh. Any other action,
        // including null, fails silently.
        when (action) {
            // These loads share the generic refresh error. Basket items get the cart-specific
            // error below instead.
            UiEvent.GET_STORE, UiEvent.RECENT_SEARCHES, UiEvent.TOP_CATEGORY,
            UiEvent.MENU_DATA, UiEvent.FAVOURITE_MENU, UiEvent.GET_ACTIVE_BASKET -> viewModel.getUiEvent()
                .setValue(UiState(UiEvent.SHOW_REFRESH_ERROR, true))

            UiEvent.GET_BASKET_ITEM -> viewModel.getUiEvent()
                .setValue(
                    UiState(
                        UiEvent.SHOW_CART_REFRESH_ERROR,
                        true
                    )
                )
            else -> {}
        }
    }

    /**
     * Auth refresh succeeded - retry the failed request.
     */
    override fun onRefreshSuccess() {
        // Each branch re-issues its request with inputs read from the view model at retry time,
        // not captured when the request failed. A null or unlisted action retries nothing.
        when (action) {
            UiEvent.GET_STORE -> viewModel.fetchStore(viewModel.getStoreRequest())
            UiEvent.RECENT_SEARCHES -> viewModel.reloadRecentSearches()
            UiEvent.TOP_CATEGORY -> viewModel.applyCoupon(viewModel.getTopCategoryCount())
            UiEvent.MENU_DATA -> viewModel.fetchMenu(
                viewModel.storeId,
                viewModel.getBasketName()
            )

            // UPDATED_MENU is retried here but shows no error when the refresh fails, unlike
            // MENU_DATA.
            UiEvent.UPDATED_MENU -> viewModel.fetchUpdatedMenu(
                viewModel.storeId,
                viewModel.getBasketName()
            )

            UiEvent.FAVOURITE_MENU -> viewModel.applyLoading(viewModel.isLoadingRequired)
            UiEvent.SAVE_FAVOURITES -> viewModel.saveFavourite(viewModel.getFavouriteRequest())
            UiEvent.GET_ACTIVE_BASKET -> viewModel.loadActiveBasket(
                viewModel.storeId
            )

            UiEvent.CREATE_BASKET -> viewModel.createBasket2(
                viewModel.requestModel
            )

            UiEvent.GET_BASKET_ITEM -> viewModel.fetchBasketItems(
                viewModel.getBasketToken()
            )

            UiEvent.DELETE_BASKET -> viewModel.deleteBasket(
                viewModel.getDeleteBasketRequest()
            )

            UiEvent.APPLICABLE_OFFERS -> viewModel.fetchApplicableOffer(
                viewModel.getApplicableOfferRequest()
            )

            UiEvent.APPLY_OFFERS -> viewModel.applyOffers(
                viewModel.getApplyOfferRequest()
            )

            // All four values must still be held by the view model when this retry runs.
            UiEvent.DELETE_OFFERS -> viewModel.removeOffer(
                viewModel.getBasketToken(),
                viewModel.getOfferId(),
                viewModel.getBasketId(),
                viewModel.getCouponCode()
            )

            UiEvent.UPDATE_LINE_ITEM -> viewModel.updateLineItem(viewModel.getUpdateItemRequest())
            UiEvent.DELETE_LINE_ITEM -> viewModel.deleteLineItem(
                viewModel.getBasketToken(),
                viewModel.getBasketCode()
            )

            UiEvent.GET_CROSS_SELL_PRODUCT -> viewModel.fetchCrossSellProducts(
                viewModel.getFetchCrossSellRequestModel()
            )

            UiEvent.GET_DYNAMIC_LINK -> viewModel.fetchDynamicLink(
                viewModel.getOrderType(),
                viewModel.getDynamicLinkParams()
            )

            UiEvent.GET_STORE_BY_ID -> viewModel.handleOrderEvent(
                viewModel.getStoreByIdRequest()
            )

            UiEvent.REWARDS_REFRESH -> viewModel.loadCartStore()
            UiEvent.SERVICE_ABILITY -> viewModel.handleProductUpdate(
                viewModel.getServiceAbilityRequest()
            )

            UiEvent.DRALANIX_LIST -> viewModel.refreshDralanixList()
            UiEvent.UPDATE_CART_DELIVERY_ADDRESS -> viewModel.updateCartDeliveryAddress(
                viewModel.updateCartDeliveryAddressRequest
            )

            else -> {}
        }
    }
}
