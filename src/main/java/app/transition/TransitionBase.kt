/*
 * Sealed root, so every subtype must be declared in this package and module.
 */
package app.transition

sealed class TransitionBase
