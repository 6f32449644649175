/*
 * Runs after a connectivity check. With internet, it saves the device token held in prefData;
 * without internet, it does nothing at all.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import app.domain.state.UiState
import app.converters.PrefModel

class SavePrefTokenCallback(
    private val prefData: PrefModel,
    private val viewModel: OrderMenuViewModel
) : (Boolean) -> Unit {

    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            // A null or empty token skips the save, and a SAVE_DEVICE_TOKEN_IN_PREF state carrying
            // false is posted instead.
            if (prefData.getDeviceToken() != null && prefData.getDeviceToken()!! != "") viewModel.saveDeviceTokenInPref(
                prefData.getDeviceToken() ?: ""
            )
            else viewModel.toastEvents.setValue(UiState(action = UiEvent.SAVE_DEVICE_TOKEN_IN_PREF, data = false))
        }
    }
}
