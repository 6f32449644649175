package com.evnemex.app.core.common.callbacks

import app.domain.state.UiEvent

/** Answers of the message dialogs; status tells which request the dialog was opened for. */
interface SingleBtnDialogCallback {
    fun onOkay(status: UiEvent)
    fun onCancel(status: UiEvent)
}
