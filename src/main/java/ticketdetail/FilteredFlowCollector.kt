package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Exit actions and silently drops every other action.
 */
internal class FilteredFlowCollector(
    private val collector: FlowCollector<TicketDetailAction.Exit>
) : FlowCollector<TicketDetailAction> {
    override suspend fun emit(value: TicketDetailAction) {
        if (value is TicketDetailAction.Exit) {
            collector.emit(value)
        }
    }
}
