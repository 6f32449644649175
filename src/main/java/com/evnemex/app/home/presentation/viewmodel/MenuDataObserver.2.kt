package com.evnemex.app.home.presentation.viewmodel

import observer.CallbackObserver
import state.UiEvent

public class MenuDataObserver(
    private val event: UiEvent?,
    private val homeViewModel: HomeViewModel2,
    private val storeId: String
) : CallbackObserver() {

    override fun onResult(obj: Any?) {
        applyMenuData(obj as Boolean)
    }

    /**
     * The Boolean is ignored. On error nothing loads, and a null event falls back to MENU_DATA.
     */
    fun applyMenuData(t: Boolean) {
        val currentEvent = event
        if (currentEvent != null) {
            homeViewModel.loadStoreOrderData(currentEvent, storeId)
        } else {
            homeViewModel.loadStoreOrderData(UiEvent.MENU_DATA, storeId)
        }
    }

    override fun onError(e: Throwable) {
    }
}
