package app.domain.state

/**
 * One UI event sent from a ViewModel to its screen: which event it is, and the value it carries
 * (a flag, a message, a model), or null.
 */
class UiState(val action: UiEvent, val data: Any?)
