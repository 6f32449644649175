/*
 * Enumerates the kinds of action an in-app element can carry.
 */
package inapp.model

enum class ActionType {
  DISMISS,

  TRACK_DATA,

  NAVIGATE,

  SHARE,

  COPY_TEXT,

  CALL,

  SMS,

  CUSTOM_ACTION,

  CONDITION_ACTION,

  USER_INPUT,

  REQUEST_NOTIFICATION_PERMISSION,

  NAVIGATE_SETTINGS_NOTIFICATIONS,

  RATING_CHANGE,

  SET_TEXT,
}
