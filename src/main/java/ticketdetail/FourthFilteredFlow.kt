package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a new collection of source, keeping only AddResult.
 */
private class FourthFilteredFlow(
    private val source: Flow<TicketDetailAction>
) : Flow<TicketDetailAction.AddResult> {
    override suspend fun collect(collector: FlowCollector<TicketDetailAction.AddResult>) {
        source.collect(FourthFilteredFlowCollector(collector))
    }
}
