/*
 * Repeats a request that failed authorization once the token refresh succeeds. SetPinViewModel's
 * call() builds this handler with the failed result's error event. onRefreshSuccess maps that
 * event to the matching view-model method, which reads its arguments from fields the view model
 * stored when the request first ran.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.domain.state.UiEvent
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback

class SetPinAuthRefreshHandler(
    private val action: UiEvent?,
    private val viewModel: SetPinViewModel
) : AuthRefreshCallback {

    override fun onRefreshSuccess() {
        // A null action throws here. Events without a mapping fall to else and repeat nothing.
        // Each repeat goes through call() again, so another AUTH_FAIL starts another refresh.
        when (action!!) {
            UiEvent.SET_PIN -> viewModel.submitPinCheck()
            UiEvent.MSR_CARD -> viewModel.loadCards(
                viewModel.pageNumber,
                viewModel.storeId
            )
            UiEvent.GET_STORE -> viewModel.refreshStoreDetail(viewModel.storeRequest)
            UiEvent.MENU_DATA -> viewModel.loadMenuData()
            UiEvent.FAVOURITE_MENU -> viewModel.loadFavouriteMenu()
            UiEvent.COFFEE_BLOG -> viewModel.loadCoffeeBlogs()
            UiEvent.SAVED_COFFEE_BLOG -> viewModel.loadSavedBlogs()
            UiEvent.UPDATE_LINE_ITEM -> viewModel.forwardUpdateRequest(
                viewModel.updateItemToBasketRequestModel
            )
            UiEvent.DELETE_LINE_ITEM -> viewModel.deleteLineItem(
                viewModel.itemBasketId,
                viewModel.lineItemId
            )
            UiEvent.GET_ACTIVE_BASKET -> viewModel.loadActiveBasket()
            UiEvent.GET_BASKET_ITEM -> viewModel.loadBasketItems(viewModel.itemBasketId)
            UiEvent.DELETE_BASKET -> viewModel.deleteBasket(viewModel.basketId)
            UiEvent.REWARD_FAQ -> viewModel.loadFaq()
            UiEvent.PROMOTION_DETAIL -> viewModel.loadPromotionDetail(viewModel.promotionId)
            UiEvent.GET_STORE_BY_ID -> viewModel.loadStoreById(viewModel.storeDetailsRequest)
            // forwardSubscriptionOffer stores subscriptionOffer before its request, so a null here
            // throws.
            UiEvent.FEEDBACK_ORDER -> viewModel.forwardSubscriptionOffer(
                viewModel.subscriptionOffer!!
            )
            UiEvent.COHORT_BANNER -> viewModel.loadCohortBanner()
            else -> {}
        }
    }

    /**
     * A failed refresh drops the request, so no result reaches the LiveData.
     */
    override fun onRefreshFailed() {}
}
