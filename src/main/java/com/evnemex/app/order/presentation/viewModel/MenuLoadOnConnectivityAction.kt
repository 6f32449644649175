/*
 * Picks how the menu is loaded after a connectivity check. Online, it loads the channel menu when
 * the local database already holds menus for this store and channel, and otherwise loads the full
 * store menu. Offline, it acts only when the shimmer is shown: it loads the stored channel menu or
 * reports that no menu exists, then hides the shimmer.
 */
package com.evnemex.app.order.presentation.viewModel

import com.evnemex.app.core.database.DatabaseHolder
import app.domain.state.UiState
import app.domain.state.UiEvent
/**
 * Action that loads menu data based on internet connectivity.
 */
internal class MenuLoadOnConnectivityAction(
    private val storeId: String,
    private val orderChannel: String,
    private val cartViewModel: com.evnemex.app.order.presentation.viewModel.CartViewModel,
    private val showShimmerOnUI: Boolean,
    private val channelChangeShimmer: Boolean
) : (Boolean) -> Unit {
    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            val database = DatabaseHolder.getDatabase()
            // storeId must parse as an Int. A null count, for example when no database is
            // available, takes the full-menu branch.
            val menuCount = database?.orderDao()?.countMenusByStore(storeId.toInt(), orderChannel)
            if (menuCount != null && menuCount > 0) {
                // The result equals showShimmerOnUI && channelChangeShimmer: true only when both
                // are true.
                cartViewModel.menuShimmer = if (showShimmerOnUI) channelChangeShimmer else showShimmerOnUI
                cartViewModel.loadMenuForChannel(
                    UiEvent.MENU_DATA,
                    storeId.toInt(),
                    orderChannel
                )
            } else {
                // No stored menu for this store and channel, so the full menu is loaded.
                cartViewModel.loadStoreMenu(UiEvent.MENU_DATA)
            }
        } else {
            // Offline with showShimmerOnUI false, no load and no UI event happen at all.
            if (showShimmerOnUI) {
                val db = DatabaseHolder.getDatabase()
                val menuCount = db?.orderDao()?.countMenusByStore(storeId.toInt(), orderChannel)
                if (menuCount != null && menuCount > 0) {
                    cartViewModel.loadMenuForChannel(
                        UiEvent.MENU_DATA,
                        storeId.toInt(),
                        orderChannel
                    )
                } else {
                    cartViewModel.uiEvent.setValue(
                        UiState(UiEvent.SHOW_NO_MENU_FOUND, "")
                    )
                }
                // The shimmer is hidden after either offline outcome.
                cartViewModel.uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
            }
        }
    }
}
