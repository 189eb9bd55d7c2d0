package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Retry actions; every other action is silently dropped.
 */
internal class FourthFilteredFlowCollector(
    private val collector: FlowCollector<TicketDetailAction.Retry>
) : FlowCollector<TicketDetailAction> {
    override suspend fun emit(value: TicketDetailAction) {
        if (value is TicketDetailAction.Retry) {
            collector.emit(value)
        }
    }
}
