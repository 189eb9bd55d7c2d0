/*
 * Sits between an upstream of raw field lists and a downstream of results, filtering each list and
 * re-emitting it as a success.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.component.MaintenanceFieldData
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector

class FilteredFieldCollector(
    private val downstream: FlowCollector<Result<List<MaintenanceFieldData>>>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value that is not a list throws ClassCastException here, and element types are not
        // checked until the elements are used.
        @Suppress("UNCHECKED_CAST")
        val fields = value as List<MaintenanceFieldData>
        // Fields whose type is the string "NULL" are dropped. If every field is dropped, a success
        // with an empty list is still emitted.
        val filtered = fields.filter { it.type != "NULL" }
        downstream.emit(Result.Success(filtered))
    }
}
