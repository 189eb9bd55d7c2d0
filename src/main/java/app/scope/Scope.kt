package app.scope

/**
 * Marks a component that lives for a scope; [ScopedComponent] extends it and no member is called on it.
 */
interface Scope
