/*
 * Handles the updated cart items returned after a quantity change. It records a remove-from-cart
 * analytics event for the first returned product, then always posts UPDATE_PRODUCT_QUANTITY with
 * the full list. A failed request instead shows the line-item update error.
 */
package com.evnemex.app.order.presentation.viewModel

import com.google.gson.Gson
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import app.domain.state.UiState
import app.model2.CartProductItem
import model.ProductItems
import io.reactivex.observers.DisposableSingleObserver
import app.domain.state.UiEvent
/**
 * Observer that handles the cart response for product quantity updates.
 */
class ProductQuantityUpdateObserver internal constructor(
    private val productIndex: Int,
    private val productTag: String,
    private val cartViewModel: com.evnemex.app.order.presentation.viewModel.CartViewModel
) : DisposableSingleObserver<List<CartProductItem>>() {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: List<CartProductItem>) {
        val resList = response as List<CartProductItem>
        applyProductUpdate(resList)
    }

    fun applyProductUpdate(productCount: List<CartProductItem>) {
        try {
            // An empty list throws here. The exception is caught, so the UI event is still sent.
            var productItem = Gson().fromJson(productCount[0].product, ProductItems::class.java)
            // The parsed position is overridden only for a positive productIndex; 0 or a negative
            // value keeps the position stored in the product JSON.
            if (productIndex > 0) {
                productItem = productItem.copy(position = productIndex)
            }
            EcommerceAnalytics2.trackRemoveFromCart(
                productItem,
                CartViewModel::class.simpleName,
                productTag
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
        // This runs whether the analytics step succeeded or not.
        cartViewModel.uiEvent.setValue(UiState(UiEvent.UPDATE_PRODUCT_QUANTITY, productCount))
    }

    override fun onError(error: Throwable) {
        cartViewModel.showError(UiEvent.UPDATE_LINE_ITEM)
    }
}
