/*
 * Each call returns a new array of nulls with one slot per flow.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import kotlinx.coroutines.flow.Flow

class ObjectArrayFactory(val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls<Any>(flows.size)
    }

}
