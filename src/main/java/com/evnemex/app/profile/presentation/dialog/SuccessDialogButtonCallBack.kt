/*
 * Callback for a dialog's two buttons; each click passes a UiEvent.
 */
package com.evnemex.app.profile.presentation.dialog

import app.domain.state.UiEvent

interface SuccessDialogButtonCallBack {
    fun onPrimaryButtonClick(uiEvent: UiEvent)
    fun onSecondaryButtonClick(uiEvent: UiEvent)
}
