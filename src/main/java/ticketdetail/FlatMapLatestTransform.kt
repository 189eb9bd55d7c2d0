/*
 * Forwards every paging emission for the search query, scoped to the ticket's number, to
 * collector, and returns only when that paging flow completes.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.ticket2.Ticket2 as Ticket

private suspend fun SharedTicketDetailViewModel.loadRelationTicketsFor(
    collector: FlowCollector<PagingData<Ticket>>,
    action: TicketDetailAction.Search,
    ticket: Ticket
) {
    collector.emitAll(loadRelationTickets(action.query, ticket.number))
}
