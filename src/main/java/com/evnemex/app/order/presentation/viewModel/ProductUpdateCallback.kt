package com.evnemex.app.order.presentation.viewModel

import action.UiAction
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics
import event.UiEvent
import app.model2.CartProductItem
import app.model2.ProductItem
import io.reactivex.observers.DisposableSingleObserver

class ProductUpdateCallback(
    private val product: ProductItem?,
    private val viewModel: OrderMenuViewModel
) : DisposableSingleObserver<List<CartProductItem>>() {

    /**
     * Analytics is tracked before the update event is posted. With a null product, tracking is
     * skipped and PRODUCT_UPDATED is still posted.
     */
    override fun onSuccess(result: List<CartProductItem>) {
        product?.let {
            EcommerceAnalytics.trackAddToCart(
                it.copy(),
                AnalyticsEvent.product_details.toString(),
                OrderMenuViewModel::class.simpleName
            )
        }
        viewModel.toastEvents.value = UiEvent(event = UiAction.PRODUCT_UPDATED, data = result)
    }

    /**
     * Posts SHOW_SHIMMER with false first, then asks the screen to reload menu data.
     */
    override fun onError(error: Throwable) {
        viewModel.toastEvents.value = UiEvent(event = UiAction.SHOW_SHIMMER, data = false)
        viewModel.postUiEvent(event = UiAction.MENU_DATA)
    }
}
