/*
 * Single observer for a quantity change on one product. On success it records an add-to-cart
 * analytics event with CartViewModel's class name as the source, then posts
 * UPDATE_PRODUCT_QUANTITY carrying the product.
 */
package com.evnemex.app.order.presentation.viewModel

import com.evnemex.app.core.analytics.EcommerceAnalytics2
import app.domain.state.UiEvent
import io.reactivex.observers.DisposableSingleObserver
import model.ProductItems
import app.domain.state.UiState
class ProductQuantityObserver(private val productItem: ProductItems, private val viewModel: CartViewModel) : DisposableSingleObserver<Int>() {
    override fun onSuccess(value: Int) {
        onQuantityUpdated(value)
    }

    /**
     * No error state is posted, unlike QuantityUpdateObserver, which reports one.
     */
    override fun onError(e: Throwable) {
    }

    private fun onQuantityUpdated(newQuantity: Int) {
        EcommerceAnalytics2.trackAddToCart(
            productItem,
            CartViewModel::class.simpleName ?: "", null
        )
        viewModel.uiEvent.setValue(UiState(UiEvent.UPDATE_PRODUCT_QUANTITY, productItem))
    }
}
