package app.extensions2

/**
 * A null list maps to an empty list rather than null.
 */
fun <T, R: Any> List<T>?.mapList(action: (T) -> R) = this?.map(action) ?: emptyList()
