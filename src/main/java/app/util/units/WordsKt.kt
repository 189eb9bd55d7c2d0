/*
 * Capitalises the first letter of chosen space-separated words, using title case in the default
 * locale.
 */
@file:JvmName("WordsKt")

package app.util.units

import java.util.Locale

val String.capitalizeWord: String
    get() = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Changes the words whose index is from start up to, but not including, end; splitting and
 * rejoining on single spaces keeps runs of spaces as they were.
 */
fun String.capitalizeWordsInRange(start: Int, end: Int): String {
    return split(" ").mapIndexed { i, s ->
        when (i) {
            in start until end -> s.capitalizeWord
            else -> s
        }
    }.joinToString(" ")
}

val String.capitalizeFirstWord: String
    get() = capitalizeWordsInRange(0, 1)
