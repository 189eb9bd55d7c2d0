/*
 * Transition kinds, which are none or fade.
 */
package app.transition

enum class TransitionType {
  NONE, FADE,
}
