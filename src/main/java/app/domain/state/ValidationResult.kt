package app.domain.state

/**
 * The outcome of checking user input: whether it passed, the message to show when it did not
 * (empty when it passed), and the event the screen reacts to.
 */
class ValidationResult(val isValid: Boolean, val data: String, val action: UiEvent)
