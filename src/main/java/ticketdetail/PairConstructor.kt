package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.ticket2.Ticket2 as Ticket

// Pairs each ticket with the latest signal emission.
private fun pairTicketWithSignal(
    tickets: Flow<Ticket>,
    signals: Flow<Unit>
): Flow<Pair<Ticket, Unit>> = combine(tickets, signals, ::Pair)
