/*
 * Narrows an action stream to ReloadTicket actions. Each collect starts a fresh collection of
 * source, wrapping the downstream collector in SecondFilteredFlowCollector.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SecondFilteredFlow(
    private val source: Flow<TicketDetailAction>
) : Flow<TicketDetailAction.ReloadTicket> {
    override suspend fun collect(collector: FlowCollector<TicketDetailAction.ReloadTicket>) {
        source.collect(SecondFilteredFlowCollector(collector))
    }
}
