/*
 * Receives a Disposable and ignores it, then posts a show-progress UiState to the view model's
 * toastEvents unless it was created for a screen launch.
 */
package com.evnemex.app.order.presentation.viewModel

import app.domain.state.UiEvent
import io.reactivex.disposables.Disposable
import app.domain.state.UiState
class ProgressDisposableConsumer(private val isFromScreenLaunch: Boolean, private val viewModel: OrderMenuViewModel): (Disposable) -> Unit {

    override fun invoke(d: Disposable) {
        if(isFromScreenLaunch.not())
            viewModel.toastEvents.value = UiState(UiEvent.SHOW_PROGRESS, true)
    }
}
