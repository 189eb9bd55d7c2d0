/*
 * Filters each emitted field list, stores the result in the view model and passes it on as a
 * success result.
 */
package app.cydelin

import app.component.MaintenanceFieldData
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector

class filterCollector(
    private val collector: FlowCollector<Result.Success<List<MaintenanceFieldData>>>,
    val viewModel: ResourceManagementFormPageViewModel
) : FlowCollector<List<MaintenanceFieldData>> {
    override suspend fun emit(value: List<MaintenanceFieldData>) {
        // Entries whose type is the string "NULL" are dropped; an empty input yields an empty
        // success list.
        val filteredFieldData = value.filter { it.type != "NULL" }
        val result = Result.Success(filteredFieldData)
        // The view model is updated before emitting, so it already holds the filtered list when
        // downstream runs.
        viewModel.updateFieldData(filteredFieldData)
        collector.emit(result)
    }
}
