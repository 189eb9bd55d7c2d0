/*
 * Deletes every occurrence of the given substring, optionally ignoring case.
 */
package app.extensions3

fun String.removeAll(char: String, ignoreCase: Boolean = false): String {
    return replace(char, "", ignoreCase)
}
