package app.util.units

import j40.b_2

val String.capitalizeWord: String
    get() = b_2.a(this)

/**
 * Words with an index in start (inclusive) to end (exclusive) are changed. Repeated spaces give
 * empty words, so the original spacing survives the join.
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
