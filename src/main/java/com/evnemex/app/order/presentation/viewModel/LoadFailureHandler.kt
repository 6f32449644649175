package com.evnemex.app.order.presentation.viewModel

import eventtype.UiEventType
import uievent.UiEvent

internal class LoadFailureHandler(
    private val isFavouriteShimmer: Boolean,
    private val viewModel: CartViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onLoadFailed(throwable)
    }

    fun onLoadFailed(throwable: Throwable) {
        // Mirrors ShimmerOnSubscribeHandler, so the shimmer is hidden only if it was shown. The
        // store retry is always offered.
        if (!isFavouriteShimmer) {
            viewModel.getUiEvent().setValue(UiEvent(UiEventType.SHOW_SHIMMER, false))
        }
        viewModel.showRetryError(UiEventType.GET_STORE)
    }
}
