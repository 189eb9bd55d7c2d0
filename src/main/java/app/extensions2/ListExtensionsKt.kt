package app.extensions2

/**
 * A null list maps to an empty list rather than null.
 */
fun <T, R: Any> List<T>?.mapList(action: (T) -> R) = this?.map(action) ?: emptyList()

/**
 * Removes the first element matching [predicate] and returns it; null when none matches.
 */
fun <T> MutableList<T>.removeFirstOrNull(predicate: (T) -> Boolean): T? {
    val index = indexOfFirst(predicate)
    return if (index >= 0) removeAt(index) else null
}
