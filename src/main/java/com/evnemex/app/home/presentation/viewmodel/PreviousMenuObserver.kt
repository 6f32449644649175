/*
 * On success with PREVIOUS_MENU_DATA, fetches menu products using both the view model's selected
 * store id and the given store id. Other events, the Boolean result and errors are ignored.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver
import app.domain.state.UiEvent
/** Fetches previous-menu products for the given store once loading completes. */
class PreviousMenuObserver(
    private val event: UiEvent,
    private val viewModel: HomeViewModel,
    private val storeId: String,
) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(t: Boolean) {
        if (event == UiEvent.PREVIOUS_MENU_DATA) {
            viewModel.fetchMenuProductsForStore(event, viewModel.selectedStoreId, storeId)
        }
    }

    override fun onError(error: Throwable) {}
}
