package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a new collection of source, keeping only Retry.
 */
private class FourthFilteredFlow(
    private val source: Flow<TicketDetailAction>
) : Flow<TicketDetailAction.Retry> {
    override suspend fun collect(collector: FlowCollector<TicketDetailAction.Retry>) {
        source.collect(FourthFilteredFlowCollector(collector))
    }
}
