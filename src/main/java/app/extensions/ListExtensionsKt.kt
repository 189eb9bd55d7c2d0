package app.extensions

inline fun <T> List<T>.any(predicate: (T) -> Boolean): Boolean {
    if (isEmpty()) return false
    for (element in this) if (predicate(element)) return true
    return false
}

inline fun <T> List<T>.firstOrNull(predicate: (T) -> Boolean): T? {
    for (element in this) if (predicate(element)) return element
    return null
}

/**
 * Returns the index of the first element matching the given [predicate], or -1 if the list does not contain such element.
 */
inline fun <T> List<T>.indexOfFirst(predicate: (T) -> Boolean): Int {
    // Returns the first match only, e.g. [3, 5, 5] searching for 5 gives 1.
    for ((index, item) in this.withIndex()) 
        if (predicate(item)) return index

    return -1
}

/**
 * The result is a new ArrayList, so changing it does not change this list.
 */
inline fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}
