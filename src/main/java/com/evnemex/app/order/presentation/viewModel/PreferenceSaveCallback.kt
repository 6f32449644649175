/*
 * Runs the next step once a preference write finishes, and success and error behave the same. Only
 * whether prefData was supplied decides what follows: either a SAVE_DEVICE_TOKEN_IN_PREF state or
 * a basket creation.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import app.domain.state.UiState
import io.reactivex.observers.DisposableSingleObserver
import app.converters.PrefModel

class PreferenceSaveCallback(
    private val prefData: PrefModel?,
    private val viewModel: OrderMenuViewModel
) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(result: Boolean) = onPrefSaved(result)

    /**
     * The saved flag is not read. With prefData present, the state carries the cross-sell request
     * model as its data.
     */
    fun onPrefSaved(saved: Boolean) {
        if (prefData != null) viewModel.toastEvents.setValue(UiState(action = UiEvent.SAVE_DEVICE_TOKEN_IN_PREF, data = viewModel.fetchCrossSellRequestModel))
        else viewModel.createBasket(viewModel.requestModel, viewModel.isFromScreenLaunch())
    }

    override fun onError(error: Throwable) {
        if (prefData != null) viewModel.toastEvents.setValue(UiState(action = UiEvent.SAVE_DEVICE_TOKEN_IN_PREF, data = viewModel.fetchCrossSellRequestModel))
        else viewModel.createBasket(viewModel.requestModel, viewModel.isFromScreenLaunch())
    }
}
