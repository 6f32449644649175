package com.evnemex.app.order.presentation.viewModel

import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import eventtype.UiEventType
import uievent.UiEvent

/**
 * Shows a refresh error, or retries the request that failed, depending on the outcome of the auth refresh.
 */
class AuthRefreshRetryCallback(
    private val action: UiEventType?,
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
            UiEventType.GET_STORE, UiEventType.RECENT_SEARCHES, UiEventType.TOP_CATEGORY,
            UiEventType.MENU_DATA, UiEventType.FAVOURITE_MENU, UiEventType.GET_ACTIVE_BASKET -> viewModel.getUiEvent()
                .setValue(UiEvent(UiEventType.SHOW_REFRESH_ERROR, true))

            UiEventType.GET_BASKET_ITEM -> viewModel.getUiEvent()
                .setValue(
                    UiEvent(
                        UiEventType.SHOW_CART_REFRESH_ERROR,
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
            UiEventType.GET_STORE -> viewModel.fetchStore(viewModel.getStoreRequest())
            UiEventType.RECENT_SEARCHES -> viewModel.reloadRecentSearches()
            UiEventType.TOP_CATEGORY -> viewModel.applyCoupon(viewModel.getTopCategoryCount())
            UiEventType.MENU_DATA -> viewModel.fetchMenu(
                viewModel.storeId,
                viewModel.getBasketName()
            )

            // UPDATED_MENU is retried here but shows no error when the refresh fails, unlike
            // MENU_DATA.
            UiEventType.UPDATED_MENU -> viewModel.fetchUpdatedMenu(
                viewModel.storeId,
                viewModel.getBasketName()
            )

            UiEventType.FAVOURITE_MENU -> viewModel.applyLoading(viewModel.isLoadingRequired)
            UiEventType.SAVE_FAVOURITES -> viewModel.saveFavourite(viewModel.getFavouriteRequest())
            UiEventType.GET_ACTIVE_BASKET -> viewModel.loadActiveBasket(
                viewModel.storeId
            )

            UiEventType.CREATE_BASKET -> viewModel.createBasket2(
                viewModel.requestModel
            )

            UiEventType.GET_BASKET_ITEM -> viewModel.fetchBasketItems(
                viewModel.getBasketToken()
            )

            UiEventType.DELETE_BASKET -> viewModel.deleteBasket(
                viewModel.getDeleteBasketRequest()
            )

            UiEventType.APPLICABLE_OFFERS -> viewModel.fetchApplicableOffer(
                viewModel.getApplicableOfferRequest()
            )

            UiEventType.APPLY_OFFERS -> viewModel.applyOffers(
                viewModel.getApplyOfferRequest()
            )

            // All four values must still be held by the view model when this retry runs.
            UiEventType.DELETE_OFFERS -> viewModel.removeOffer(
                viewModel.getBasketToken(),
                viewModel.getOfferId(),
                viewModel.getBasketId(),
                viewModel.getCouponCode()
            )

            UiEventType.UPDATE_LINE_ITEM -> viewModel.updateLineItem(viewModel.getUpdateItemRequest())
            UiEventType.DELETE_LINE_ITEM -> viewModel.deleteLineItem(
                viewModel.getBasketToken(),
                viewModel.getBasketCode()
            )

            UiEventType.GET_CROSS_SELL_PRODUCT -> viewModel.fetchCrossSellProducts(
                viewModel.getFetchCrossSellRequestModel()
            )

            UiEventType.GET_DYNAMIC_LINK -> viewModel.fetchDynamicLink(
                viewModel.getOrderType(),
                viewModel.getDynamicLinkParams()
            )

            UiEventType.GET_STORE_BY_ID -> viewModel.handleOrderEvent(
                viewModel.getStoreByIdRequest()
            )

            UiEventType.REWARDS_REFRESH -> viewModel.loadCartStore()
            UiEventType.SERVICE_ABILITY -> viewModel.handleProductUpdate(
                viewModel.getServiceAbilityRequest()
            )

            UiEventType.DRALANIX_LIST -> viewModel.refreshDralanixList()
            UiEventType.UPDATE_CART_DELIVERY_ADDRESS -> viewModel.updateCartDeliveryAddress(
                viewModel.updateCartDeliveryAddressRequest
            )

            else -> {}
        }
    }
}
