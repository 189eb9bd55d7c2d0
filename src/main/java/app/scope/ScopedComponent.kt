/*
 * Marker interface that extends Scope without adding any members.
 */
package app.scope

interface ScopedComponent : Scope
