/*
 * An Action aimed at a widget by integer id. Its optional content is set after construction and
 * stays null until then.
 */
package cards.action

import actions.Action
import inapp.model.ActionType

class SetTextAction(actionType: ActionType, val widgetId: Int) : Action(actionType) {
    var content: String? = null

    override fun toString(): String {
        return "SetTextAction{" +
                "actionType=" + super.toString() +
                ",widgetId=" + widgetId +
                ",content=" + content +
                ",}"
    }
}
