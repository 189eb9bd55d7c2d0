/*
 * Scans from the end of the list and returns the nth element that matches the predicate. It
 * returns null when nth is zero or less, or when fewer elements match. For example, nth=2 over
 * [a1, b, a2] with a predicate for 'a' returns a1.
 */
package app.common

fun <T> List<T>.findNthLast(nth: Int, predicate: (T) -> Boolean): T? {
    if (nth <= 0)
        return null

    var counter = 0

    var i = lastIndex
    while (i >= 0) {
        val e = get(i)
        if (predicate(e)) {
            counter += 1
            if (counter >= nth) return e
        }

        i -= 1
    }

    return null
}
