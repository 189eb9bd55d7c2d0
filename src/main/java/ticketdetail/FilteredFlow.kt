package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a new collection of source, keeping only Exit.
 */
private class FilteredFlow(
    private val source: Flow<TicketDetailAction>
) : Flow<TicketDetailAction.Exit> {
    override suspend fun collect(collector: FlowCollector<TicketDetailAction.Exit>) {
        source.collect(FilteredFlowCollector(collector))
    }
}
