/*
 * Cold flow of inner field-data flows: each collect subscribes to the ticket-form source and maps
 * every form, including null, through FieldDataMapCollector to one emitted inner flow.
 */
package app.cydelin

import app.component.MaintenanceFieldData
import app.events.Result
import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FieldDataMappedFlow(
    private val source: Flow<TicketForm?>,
    private val viewModel: ResourceManagementFormPageViewModel,
) : Flow<Flow<Result<List<MaintenanceFieldData>>>> {
    override suspend fun collect(collector: FlowCollector<Flow<Result<List<MaintenanceFieldData>>>>) {
        source.collect(FieldDataMapCollector(collector,viewModel))
    }
}
