/*
 * Picks the ticket-detail source for one reload. With a report title it runs loadTicketDetails
 * inside a new flow; without one it observes the ticket in the repository.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.ticket2.EmptyObject
import model.Ticket

private suspend fun SharedTicketDetailViewModel.collectTicketDetails(
    collector: FlowCollector<EmptyObject?>,
    action: TicketDetailAction.ReloadTicket,
    ticket: Ticket
) {
    val details: Flow<EmptyObject?> =
        if (action.reportTitle != null) {
            flow {
                loadTicketDetails(action)
            }
        } else {
            ticketRepository.observeTicket(ticket)
        }
    // Suspends until the chosen flow completes, forwarding each of its values to collector.
    collector.emitAll(details)
}
