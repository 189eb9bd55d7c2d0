/*
 * A cold flow that, on each collect, collects the upstream field lists through
 * FilteredFieldCollector, so every emission arrives filtered and wrapped in Result.Success.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.component.MaintenanceFieldData
import app.events.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFieldFlow(
    private val upstream: Flow<List<MaintenanceFieldData>>
) : Flow<Result<List<MaintenanceFieldData>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<MaintenanceFieldData>>>) {
        // Upstream exceptions are not caught here, so they reach the caller of collect instead of
        // becoming an error result.
        upstream.collect(FilteredFieldCollector(collector))
    }
}
