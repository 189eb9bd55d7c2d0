/*
 * Forwards only EditField actions to the wrapped collector and drops all others; emit suspends
 * while the downstream collector handles each match.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.FlowCollector

internal class ThirdFilteredFlowCollector(
    private val collector: FlowCollector<TicketDetailAction.EditField>
) : FlowCollector<TicketDetailAction> {
    override suspend fun emit(value: TicketDetailAction) {
        if (value is TicketDetailAction.EditField) {
            collector.emit(value)
        }
    }
}
