/*
 * Error callback for a store load: it hides the shimmer unless isFavouriteShimmer is set, then
 * reports a GET_STORE error through the view model.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import app.domain.state.UiState
internal class LoadFailureHandler(
    private val isFavouriteShimmer: Boolean,
    private val viewModel: CartViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onLoadFailed(throwable)
    }

    fun onLoadFailed(throwable: Throwable) {
        // Uses the same condition as ShimmerOnSubscribeHandler, which shows the shimmer that this
        // call hides.
        if (!isFavouriteShimmer) {
            viewModel.uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, false))
        }
        viewModel.showError(UiEvent.GET_STORE)
    }
}
