/*
 * Lists the kinds of destination that an action can point to.
 */
package inapp.model

enum class ActionTarget {
  SCREEN,
  DEEP_LINKING,
  RICH_LANDING
}
