/*
 * Supplies an all-null array with one slot per given flow.
 */
package app.maintenance

import kotlinx.coroutines.flow.Flow

class ArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<*> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls<Any>(flows.size)
    }
}
