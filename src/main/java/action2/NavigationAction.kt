/*
 * Adds an ActionTarget and a key-value map to Action, passing the overridden type and value up to
 * the base constructor; toString lists all four.
 */
package action2

import inapp.model.ActionTarget
import inapp.model.ActionType

class NavigationAction(
    override val actionType: ActionType,
    override val value: String,
    val navigationType: ActionTarget,
    val kvPair: Map<String, Any>,
) : Action(actionType, value) {
    override fun toString(): String {
        return "NavigationAction(actionType=$actionType, value='$value', navigationType=$navigationType, kvPair=$kvPair)"
    }
}
