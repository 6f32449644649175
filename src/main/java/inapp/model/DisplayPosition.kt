/*
 * Lists the screen positions where in-app content may be shown.
 */
package inapp.model

enum class DisplayPosition {
  ANY,
  TOP,
  BOTTOM,
  BOTTOM_LEFT,
  BOTTOM_RIGHT
}
