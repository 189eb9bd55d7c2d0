/*
 * Copies a SparseArray's key-value pairs into a read-only Map snapshot.
 */
package app.extensions3

import android.util.SparseArray

fun <E> SparseArray<E>.toMap(): Map<Int, E> {
    val map = mutableMapOf<Int, E>()
    repeat(size()) { index ->
        map[keyAt(index)] = valueAt(index)
    }
    return map.toMap()
}
