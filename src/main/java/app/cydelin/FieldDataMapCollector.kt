/*
 * Turns each ticket form into a flow of field-data results: fetched and filtered fields for a
 * form, a single loading result for null.
 */
package app.cydelin

import app.component.MaintenanceFieldData
import app.events.Result
import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class FieldDataMapCollector(
    private val collector: FlowCollector<Flow<Result<List<MaintenanceFieldData>>>>,
    private val viewModel: ResourceManagementFormPageViewModel
) : FlowCollector<TicketForm?> {
    override suspend fun emit(value: TicketForm?) {
        val fieldData: Flow<Result<List<MaintenanceFieldData>>> = if(value != null){
            FieldDataFilteredFlow(viewModel.getFormStructure().fetchFieldData(value),viewModel)
        }else{
            flowOf(Result.loading())
        }
        // The inner flow is emitted uncollected, so filtering and view-model updates wait until it
        // is collected.
        collector.emit(fieldData)
    }
}
