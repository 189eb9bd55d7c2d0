package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import model.Ticket

private suspend fun SharedTicketDetailViewModel.loadRelationTicketsFor(
    collector: FlowCollector<TicketDetailAction>,
    action: TicketDetailAction.SearchRelations,
    ticket: Ticket
) {
    // emitAll suspends until the relation flow completes, forwarding each action to collector.
    collector.emitAll(loadRelationTickets(action.query, ticket.number))
}
