/*
 * A cold flow: each collect subscribes to the source anew and routes every list through
 * filterCollector, yielding filtered success results while updating the view model.
 */
package app.cydelin

import app.component.MaintenanceFieldData
import app.events.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FieldDataFilteredFlow(
    private val source: Flow<List<MaintenanceFieldData>>,
    private val viewModel: ResourceManagementFormPageViewModel,
) : Flow<Result.Success<List<MaintenanceFieldData>>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<List<MaintenanceFieldData>>>) {
        source.collect(filterCollector(collector,viewModel))
    }
}
