/*
 * Passes on only ReloadTicket actions and silently drops every other action, so the downstream
 * collector sees a typed subset of source.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.FlowCollector

internal class SecondFilteredFlowCollector(
    private val collector: FlowCollector<TicketDetailAction.ReloadTicket>
) : FlowCollector<TicketDetailAction> {
    override suspend fun emit(value: TicketDetailAction) {
        if (value is TicketDetailAction.ReloadTicket) {
            collector.emit(value)
        }
    }
}
