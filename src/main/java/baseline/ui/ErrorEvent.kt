package baseline.ui

import app.domain.state.UiEvent

/** An error to show: the event it belongs to and its message. */
class ErrorEvent(val action: UiEvent, val errorMessage: String)
