/*
 * Observes a Boolean Single and, on success, has SetPinViewModel load the store's menu: the
 * previous channel's menu for PREVIOUS_MENU_DATA, otherwise the current one.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver
import app.domain.state.UiEvent

public class SetPinMenuDataObserver(
    private val event: UiEvent?,
    private val homeViewModel: SetPinViewModel,
    private val storeId: String
) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(obj: Boolean) {
        applyMenuData(obj as Boolean)
    }

    /**
     * The Boolean is ignored. A null event falls back to MENU_DATA, which loadStoreOrderData
     * treats as the current menu.
     */
    fun applyMenuData(t: Boolean) {
        val currentEvent = event
        if (currentEvent != null) {
            homeViewModel.loadStoreOrderData(currentEvent, storeId)
        } else {
            homeViewModel.loadStoreOrderData(UiEvent.MENU_DATA, storeId)
        }
    }

    /**
     * Errors are swallowed, so no menu load starts.
     */
    override fun onError(e: Throwable) {
    }
}
