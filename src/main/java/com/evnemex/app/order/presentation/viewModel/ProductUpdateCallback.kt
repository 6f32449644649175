/*
 * Handles the result of updating a cart product. On success it records an add-to-cart analytics
 * event for the product and posts the returned cart items as PRODUCT_UPDATED. On error it posts a
 * shimmer state and the default menu error.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import app.domain.state.UiState
import app.model2.CartProductItem
import model.ProductItems
import io.reactivex.observers.DisposableSingleObserver

class ProductUpdateCallback(
    private val product: ProductItems?,
    private val viewModel: OrderMenuViewModel
) : DisposableSingleObserver<List<CartProductItem>>() {

    override fun onSuccess(result: List<CartProductItem>) {
        // A null product skips analytics, but the cart items are still posted. The analytics call
        // receives a copy of the product.
        product?.let {
            EcommerceAnalytics2.trackAddToCart(
                it.copy(),
                AnalyticsEvent.product_details.toString(),
                OrderMenuViewModel::class.simpleName
            )
        }
        viewModel.toastEvents.value = UiState(action = UiEvent.PRODUCT_UPDATED, data = result)
    }

    /**
     * Failure does not post any cart items to observers.
     */
    override fun onError(error: Throwable) {
        viewModel.toastEvents.value = UiState(action = UiEvent.SHOW_SHIMMER, data = false)
        viewModel.postDefaultError(UiEvent.MENU_DATA)
    }
}
