/*
 * Turns the cart's store id into a dashboard state event, or into a basket id reload when a
 * dashboard refresh finds a different store.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.domain.state.UiState
import app.domain.state.UiEvent
internal class StoreIdConsumer(
    private val isDashboardProductRefresh: Boolean,
    private val newStoreId: String,
    private val homeViewModel: SetPinViewModel
) : (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        postStoreEvent(p1)
    }

    fun postStoreEvent(data: Int?) {
        if (isDashboardProductRefresh) {
            // Reload the basket id when the cart's store is set and differs from the new store
            if (data == 0 || data == Integer.parseInt(newStoreId)) {
                homeViewModel.dashboardState.q(UiState(UiEvent.UPDATE_DASHBOARD, data))
            } else {
                homeViewModel.loadBasketId()
            }
        } else {
            homeViewModel.dashboardState.q(UiState(UiEvent.CART_STORE_ID, data))
        }
    }
}
