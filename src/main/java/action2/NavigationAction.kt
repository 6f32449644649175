package action2

import actiontypes.ActionType
import actiontypes.NavigationType

/**
 * Overrides the same fields it passes to Action, so both views agree.
 */
class NavigationAction(
    override val actionType: ActionType,
    override val value: String,
    val navigationType: NavigationType,
    val kvPair: Map<String, Any>,
) : Action(actionType, value) {
    override fun toString(): String {
        // Includes navigationType and kvPair in the output.
        return "NavigationAction(actionType=$actionType, value='$value', navigationType=$navigationType, kvPair=$kvPair)"
    }
}
