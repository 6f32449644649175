/*
 * Navigation action carrying a NavigationType, a LandingType, a string value and a key-value map.
 * It passes the type up to Action and keeps its own public copy, since the base one is private.
 * Only toString is overridden, so equality stays by identity.
 */
package app.navigation

import app.deeplink.LandingType
import app.deeplink.NavigationType

class NavigationAction(val actionType: NavigationType, private val navigationType: LandingType, private val value: String, private val kvPair: Map<String, Any>) : Action(actionType) {
    override fun toString(): String {
        return "NavigationAction(actionType=$actionType, navigationType=$navigationType, value='$value', kvPair=$kvPair)"
    }

}
