/*
 * When loading succeeds, fetches menu products: PREVIOUS_MENU_DATA passes the view model's
 * selected store id, and any other event fetches as MENU_DATA. The Boolean result and errors are
 * ignored.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver
import app.domain.state.UiEvent
/** Fetches menu products once loading completes. */
class MenuLoadObserver(
    private val event: UiEvent,
    private val viewModel: HomeViewModel,
) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(t: Boolean) {
        if (event == UiEvent.PREVIOUS_MENU_DATA) {
            viewModel.fetchMenuProducts(event, viewModel.selectedStoreId)
        } else {
            viewModel.fetchMenuProducts(UiEvent.MENU_DATA)
        }
    }

    override fun onError(error: Throwable) {}
}
