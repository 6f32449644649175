/*
 * Open base for navigation actions that holds its NavigationType privately, so subclasses cannot
 * read it through the base class.
 */
package app.navigation

import app.deeplink.NavigationType

open class Action(private val actionType: NavigationType)
