/*
 * Turns a flow of optional tickets into a flow of flows, each being the repository's
 * ticket-options stream, via TicketListFlowCollector.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset2.FilterGroup
import result.Result
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketListFlow(
        private val upstream: Flow<Ticket?>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel,
) : Flow<Flow<Result<List<FilterGroup>>>> {

    override suspend fun collect(collector: FlowCollector<Flow<Result<List<FilterGroup>>>>) {
        // Each collect call gets its own TicketListFlowCollector.
        upstream.collect(TicketListFlowCollector(collector, viewModel))
    }
}
