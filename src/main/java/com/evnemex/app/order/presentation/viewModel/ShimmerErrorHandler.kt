/*
 * Error callback for a menu load on OrderViewModel: when showShimmerOnUI is set, it hides the
 * shimmer and reports a MENU_DATA error; otherwise the failure is ignored.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import app.domain.state.UiState
internal class ShimmerErrorHandler(
    private val showShimmerOnUI: Boolean,
    private val viewModel: OrderViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onShimmerLoadError(throwable)
    }

    fun onShimmerLoadError(throwable: Throwable) {
        // Unlike LoadFailureHandler, a true flag here turns the handling on, and the error report
        // is skipped too when the flag is false.
        if (!showShimmerOnUI) return

        viewModel.uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
        viewModel.showError(UiEvent.MENU_DATA)
    }
}
