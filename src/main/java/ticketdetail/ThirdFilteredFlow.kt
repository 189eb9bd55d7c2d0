/*
 * Narrows an action stream to EditField actions. Each collect starts a fresh collection of source,
 * wrapping the downstream collector in ThirdFilteredFlowCollector.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ThirdFilteredFlow(
    private val source: Flow<TicketDetailAction>
) : Flow<TicketDetailAction.EditField> {
    override suspend fun collect(collector: FlowCollector<TicketDetailAction.EditField>) {
        source.collect(ThirdFilteredFlowCollector(collector))
    }
}
