/*
 * An Action that holds a list of nested actions beside its type; toString includes the superclass
 * string and the list.
 */
package cards.action

import actions.Action
import inapp.model.ActionType

class RatingChangeAction(actionType: ActionType, actions: List<Action>) : Action(actionType) {
    val actions: List<Action> = actions

    override fun toString(): String {
        return "RatingChangeAction{" +
                "actionType=" + super.toString() +
                ",actions=" + actions +
                "}"
    }
}
