package ticketdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only NavigateToRoute actions and silently drops every other action.
 */
internal class FilteredFlowCollector(
    private val collector: FlowCollector<TicketDetailAction.NavigateToRoute>
) : FlowCollector<TicketDetailAction> {
    override suspend fun emit(value: TicketDetailAction) {
        if (value is TicketDetailAction.NavigateToRoute) {
            collector.emit(value)
        }
    }
}
