/*
 * Receives a count for a product and picks the basket call. It either updates an existing line
 * through the view model or adds the product as a new item. Errors post a shimmer state and the
 * default menu error.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import app.domain.state.UiState
import model.ProductItems
import io.reactivex.observers.DisposableSingleObserver

class ItemCountCallback(
    private val screenName: String,
    private val viewModel: OrderMenuViewModel,
    private val product: ProductItems
) : DisposableSingleObserver<Int>() {

    override fun onSuccess(count: Int) = onCountLoaded(count)

    fun onCountLoaded(count: Int) {
        // The cart screen always updates. For example, a count of 2 anywhere updates, while a
        // count of 0 on another screen adds.
        if (count > 0 || screenName == "CART_SCREEN")
            viewModel.callUpdateToCartApi(viewModel.buildUpdateRequest(product, screenName))
        else viewModel.addItemToBasket(viewModel.getCartItemRequest(product))
    }

    override fun onError(error: Throwable) {
        viewModel.toastEvents.value = UiState(action = UiEvent.SHOW_SHIMMER, data = false)
        viewModel.postDefaultError(UiEvent.MENU_DATA)
    }
}
