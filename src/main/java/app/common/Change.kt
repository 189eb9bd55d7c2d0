/*
 * Holds one value of type T, with data-class equality and copy.
 */
package app.common

data class Change<T>(
    val value: T,
)
