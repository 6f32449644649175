/*
 * Connectivity-check callback that decides how the basket is reloaded. When offline, it emits the
 * no-internet state. When online, it refreshes or loads the basket by basketId, depending on
 * status.
 */
package com.evnemex.app.order.presentation.viewModel

import android.text.TextUtils
import app.domain.state.UiEvent
internal class InternetCheckHandler(
    private val status: UiEvent,
    private val basketId: String?,
    private val viewModel: CartViewModel
) : (Boolean) -> Unit {
    override fun invoke(hasInternet: Boolean) {
        onInternetChecked(hasInternet)
    }

    fun onInternetChecked(hasInternet: Boolean) {
        if (hasInternet) {
            // For GET_BASKET_ITEM, a non-empty id goes to loadBasket; every other status goes to
            // loadActiveBasket.
            if (status == UiEvent.GET_BASKET_ITEM) {
                // A null or empty basketId falls back to refreshBasket in both branches.
                if (TextUtils.isEmpty(basketId)) {
                    viewModel.refreshBasket()
                } else {
                    // TextUtils.isEmpty is true for null, so basketId is non-null here and the
                    // empty-string default never applies.
                    viewModel.loadBasket(basketId ?: "")
                }
                return
            }
            if (TextUtils.isEmpty(basketId)) {
                viewModel.refreshBasket()
            } else {
                viewModel.loadActiveBasket(basketId ?: "")
            }
        } else {
            viewModel.emitNoInternet()
        }
    }
}
