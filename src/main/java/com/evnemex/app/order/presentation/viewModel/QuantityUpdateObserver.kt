/*
 * Single observer for a quantity change on one product. On success it counts the stored cart items
 * for the current user, tags a remove-from-cart analytics event with add_on when that count is
 * positive and order otherwise, then posts UPDATE_PRODUCT_QUANTITY with the product. On failure it
 * reports a DELETE_LINE_ITEM error through the view model.
 */
package com.evnemex.app.order.presentation.viewModel

import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.database.AppDatabase
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.data.source.database.CartProductItemDao
import app.domain.state.UiEvent
import io.reactivex.observers.DisposableSingleObserver
import model.ProductItems
import app.domain.state.UiState
class QuantityUpdateObserver(private val productItem: ProductItems, private val viewModel: CartViewModel) : DisposableSingleObserver<Int>() {
    override fun onSuccess(value: Int) {
        onQuantityUpdated(value)
    }

    override fun onError(e: Throwable) {
        viewModel.showError(UiEvent.DELETE_LINE_ITEM)
    }

    private fun onQuantityUpdated(newQuantity: Int) {
        val className: String? = CartViewModel::class.simpleName
        // A missing database or DAO gives a count of 0, so the event falls back to the order tag
        // instead of failing.
        val database: AppDatabase? = DatabaseHolder.getDatabase()
        val cartProductItemDao: CartProductItemDao? =
            if (database != null) database.cartProductItemDao() else null
        val unsyncedCount: Int =
            if (cartProductItemDao != null) cartProductItemDao.countCartItems(AppUtils.getUserIdOrEmpty()) else 0
        EcommerceAnalytics2.trackRemoveFromCart(
            productItem,
            className,
            if (unsyncedCount > 0) AnalyticsEvent.add_on.toString() else AnalyticsEvent.order.toString()
        )
        viewModel.uiEvent.setValue(UiState(UiEvent.UPDATE_PRODUCT_QUANTITY, productItem))
    }
}
