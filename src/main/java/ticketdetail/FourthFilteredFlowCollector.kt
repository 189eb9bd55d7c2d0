package ticketdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only AddResult actions; every other action is silently dropped.
 */
internal class FourthFilteredFlowCollector(
    private val collector: FlowCollector<TicketDetailAction.AddResult>
) : FlowCollector<TicketDetailAction> {
    override suspend fun emit(value: TicketDetailAction) {
        if (value is TicketDetailAction.AddResult) {
            collector.emit(value)
        }
    }
}
