/*
 * Implements AuthRefreshCallback for one failed request, identified by a UiEvent, and routes the
 * refresh outcome back into CartViewModel. On failure it posts an error state to the view model's
 * uiEvent, but only for some events. On success it calls the matching view model method again,
 * reading its arguments from fields the view model kept from the first attempt, so those fields
 * must still hold the original request's values when this callback fires. A null action, or an
 * event with no branch, does nothing on either path.
 */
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
        // Only the load events listed below post an error state; events such as CREATE_BASKET or
        // DELETE_BASKET post nothing on failure.
        when (action) {
            UiEvent.GET_STORE, UiEvent.RECENT_SEARCHES, UiEvent.TOP_CATEGORY,
            UiEvent.MENU_DATA, UiEvent.FAVOURITE_MENU, UiEvent.GET_ACTIVE_BASKET -> viewModel.uiEvent
                .setValue(UiState(UiEvent.SHOW_REFRESH_ERROR, true))

            // Basket item failures post SHOW_CART_REFRESH_ERROR instead of the general
            // SHOW_REFRESH_ERROR used above.
            UiEvent.GET_BASKET_ITEM -> viewModel.uiEvent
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
        // Each branch repeats the original call with state stored on viewModel, such as
        // getStoreRequest or basketId; if that state was reset after the first attempt, the retry
        // sends the reset values.
        when (action) {
            UiEvent.GET_STORE -> viewModel.callStoreAPI(viewModel.getStoreRequest)
            UiEvent.RECENT_SEARCHES -> viewModel.requestRecentSearches()
            UiEvent.TOP_CATEGORY -> viewModel.fetchTopCategories(viewModel.topCategoryCount)
            UiEvent.MENU_DATA -> viewModel.loadStoreMenu(UiEvent.MENU_DATA)

            // UPDATED_MENU retries through the same loader as MENU_DATA, passing its own event,
            // but onRefreshFailed has no branch for it.
            UiEvent.UPDATED_MENU -> viewModel.loadStoreMenu(UiEvent.UPDATED_MENU)

            UiEvent.FAVOURITE_MENU -> viewModel.fetchFavourites(false)
            UiEvent.SAVE_FAVOURITES -> viewModel.saveFavourite(viewModel.saveFavouriteRequest)
            UiEvent.GET_ACTIVE_BASKET -> viewModel.loadActiveBasket(
                viewModel.storeId
            )

            UiEvent.CREATE_BASKET -> viewModel.createBasket2(
                viewModel.createBasketModel
            )

            UiEvent.GET_BASKET_ITEM -> viewModel.loadBasket(viewModel.basketId)

            UiEvent.DELETE_BASKET -> viewModel.deleteBasket(viewModel.basketId, false)

            UiEvent.APPLICABLE_OFFERS -> viewModel.applyCoupon(viewModel.applicableOfferRequest)

            // The retry goes through the variant that checks connectivity first.
            UiEvent.APPLY_OFFERS -> viewModel.callApplyOfferApiWithInternetCheck(viewModel.applyOfferRequest)

            // An unset coupon code is sent as an empty string, and the last two arguments are
            // always null on retry.
            UiEvent.DELETE_OFFERS -> viewModel.removeOffer(
                viewModel.basketId, viewModel.getCouponCode().value ?: "", null, null
            )

            UiEvent.UPDATE_LINE_ITEM -> viewModel.updateCartItem(viewModel.updateItemToBasketRequestModel)
            UiEvent.DELETE_LINE_ITEM -> viewModel.deleteLineItem(
                viewModel.basketId,
                viewModel.basketCode
            )

            UiEvent.GET_CROSS_SELL_PRODUCT -> viewModel.fetchCrossSellProducts(
                viewModel.cartModel
            )

            UiEvent.GET_DYNAMIC_LINK -> viewModel.fetchDynamicLink(
                viewModel.orderNumber,
                viewModel.value
            )

            UiEvent.GET_STORE_BY_ID -> viewModel.callStoreByIDAPI(viewModel.getStoreByIDRequest)

            UiEvent.REWARDS_REFRESH -> viewModel.callRewardsRefresh()
            UiEvent.SERVICE_ABILITY -> viewModel.requestServiceAbility(viewModel.serviceAbilityRequest)

            UiEvent.DRALANIX_LIST -> viewModel.fetchDralanixList()
            UiEvent.UPDATE_CART_DELIVERY_ADDRESS -> viewModel.updateCartDeliveryAddress(
                viewModel.cartDeliveryAddressRequest
            )

            else -> {}
        }
    }
}
