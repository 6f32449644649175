package com.evnemex.app.order.presentation.viewModel

import events.UiEventType
import io.reactivex.disposables.Disposable
import state.UiEvent

class ProgressDisposableConsumer(private val isFromScreenLaunch: Boolean, private val viewModel: OrderMenuViewModel): (Disposable) -> Unit {

    /**
     * Posts SHOW_PROGRESS to the view model's toastEvents unless the call came from screen launch.
     * The Disposable itself is ignored.
     */
    override fun invoke(d: Disposable) {
        if(isFromScreenLaunch.not())
            viewModel.toastEvents.call(UiEvent(UiEventType.SHOW_PROGRESS, true))
    }
}
