/*
 * Holds an action's type and string value, with a readable toString.
 */
package action2

import inapp.model.ActionType

open class Action(
    open val actionType: ActionType,
    open val value: String
) {
    override fun toString(): String {
        return "Action(actionType=$actionType, value='$value')"
    }
}
