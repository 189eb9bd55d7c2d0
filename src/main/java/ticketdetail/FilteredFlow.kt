package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a new collection of source, keeping only NavigateToRoute.
 */
private class FilteredFlow(
    private val source: Flow<TicketDetailAction>
) : Flow<TicketDetailAction.NavigateToRoute> {
    override suspend fun collect(collector: FlowCollector<TicketDetailAction.NavigateToRoute>) {
        source.collect(FilteredFlowCollector(collector))
    }
}
