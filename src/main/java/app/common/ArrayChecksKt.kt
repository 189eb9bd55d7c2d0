/*
 * Throws IllegalArgumentException with the given message unless at least one array element is
 * non-null, so an empty array throws too.
 */
package app.common

fun <T> requireAnyNonNull(
    value: Array<out T>,
    throwMessage: String = "At least one elements is required not to be null",
) {
    if (value.any { it != null }) return

    throw IllegalArgumentException(throwMessage)
}
