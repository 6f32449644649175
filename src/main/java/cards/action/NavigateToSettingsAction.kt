/*
 * An Action that adds no state; its toString prints only the inherited actionType.
 */
package cards.action

import actions.Action
import inapp.model.ActionType

class NavigateToSettingsAction(action: ActionType) : Action(action) {

    override fun toString(): String {
        return "NavigateToSettingsAction{" +
                "actionType=" + actionType +
                '}'
    }
}
