/*
 * Copies each entry of an Int-keyed map into a new SparseArray.
 */
package app.extensions3

import android.util.SparseArray

internal fun <V> Map<Int, V>.toSparseArray(): SparseArray<V> {
    val sparseArray = SparseArray<V>()
    forEach { (key, value) ->
        sparseArray.put(key, value)
    }
    return sparseArray
}
