/*
 * Chooses where a store's menu comes from once internet is confirmed. Menus stored locally for the
 * store and channel are loaded, and otherwise the menu API is called; without internet nothing
 * happens.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import com.evnemex.app.core.database.DatabaseHolder

class StoreMenuRefreshLambda(
    private val storeId: String,
    private val orderChannel: String,
    private val viewModel: OrderMenuViewModel
) : (Boolean) -> Unit {

    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            // A non-numeric storeId makes toInt throw. A missing database gives a null count,
            // which leads to the API call, while a count of 3 loads the local menu.
            val count = DatabaseHolder.getDatabase()?.orderDao()?.countMenusByStore(storeId.toInt(), orderChannel)
            if (count != null && count > 0) viewModel.loadMenuForStore(UiEvent.UPDATED_MENU, storeId = storeId.toInt(), orderChannel = orderChannel)
            else viewModel.callMenuApiWithInternet(storeId, orderChannel)
        }
    }
}
