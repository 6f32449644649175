package com.evnemex.app.order.presentation.viewModel

import eventtype.UiEventType
import uievent.UiEvent

/**
 * Error callback for the menu load. When the shimmer is not shown, the error is ignored entirely.
 */
internal class ShimmerErrorHandler(
    private val showShimmerOnUI: Boolean,
    private val viewModel: CartViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onShimmerLoadError(throwable)
    }

    fun onShimmerLoadError(throwable: Throwable) {
        if (!showShimmerOnUI) return

        // The shimmer is hidden before the MENU_DATA retry is offered.
        viewModel.getUiEvent().setValue(UiEvent(UiEventType.SHOW_SHIMMER, false))
        viewModel.showRetryError(UiEventType.MENU_DATA)
    }
}
