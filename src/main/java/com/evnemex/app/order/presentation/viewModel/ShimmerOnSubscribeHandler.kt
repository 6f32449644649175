/*
 * Subscribe-time callback that posts SHOW_SHIMMER as true as soon as a load starts, unless
 * isFavouriteShimmer is set.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import io.reactivex.disposables.Disposable
import app.domain.state.UiState
internal class ShimmerOnSubscribeHandler(
    private val isFavouriteShimmer: Boolean,
    private val viewModel: CartViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        showShimmerOnSubscribe(disposable)
    }

    fun showShimmerOnSubscribe(disposable: Disposable) {
        // LoadFailureHandler checks the same condition, so with equal flags the shimmer shown here
        // is the one it hides on failure.
        if (!isFavouriteShimmer) {
            viewModel.uiEvent.setValue(UiState(UiEvent.SHOW_SHIMMER, true))
        }
    }
}
