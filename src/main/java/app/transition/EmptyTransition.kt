/*
 * Singleton TransitionBase subtype that carries no values.
 */
package app.transition

object EmptyTransition: TransitionBase()
