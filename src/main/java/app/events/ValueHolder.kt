/*
 * Generic marker interface with no members, parameterized by value type V.
 */
package app.events

interface ValueHolder<V>
