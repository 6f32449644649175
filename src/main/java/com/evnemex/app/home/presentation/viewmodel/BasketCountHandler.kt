/*
 * Given a basket item count, starts observing the basket id when a server basket is available and
 * the count is null or nonzero; otherwise posts CART_STORE_ID carrying the count.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.domain.state.UiState
import app.domain.state.UiEvent
/** Checks whether the local cart has items after the count request. */
internal class BasketCountHandler(
    private val isServerBasketAvailable: Boolean,
    private val viewModel: HomeViewModel,
) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        if (isServerBasketAvailable && (count == null || count != 0)) {
            viewModel.observeBasketId()
        } else {
            viewModel._eventLiveData.value = UiState(
                UiEvent.CART_STORE_ID, anyParam1 = count
            )
        }
    }
}
