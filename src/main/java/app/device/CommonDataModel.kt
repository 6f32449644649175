/*
 * Mutable holder for an int source, an optional UiEvent and a required payload of any type.
 */
package app.device

import app.domain.state.UiEvent

data class CommonDataModel constructor(var source : Int = 0 , var clickType : UiEvent? = null , var any : Any)
