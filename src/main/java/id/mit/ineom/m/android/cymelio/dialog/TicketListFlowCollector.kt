/*
 * Emits, for every ticket value, the repository's options stream for that ticket's id.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.asset2.FilterGroup
import result.Result
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketListFlowCollector(
        private val collector: FlowCollector<Flow<Result<List<FilterGroup>>>>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : FlowCollector<Ticket?> {

    override suspend fun emit(value: Ticket?) {
        // A null ticket is not filtered out, so observeTicketOptions is called with a null id.
        collector.emit(viewModel.listItemRepository.observeTicketOptions(value?.id))
    }
}
