package ticketdetail

import app.ticket2.ImmutableTicket

// Emissions of an ImmutableTicket need no handling.
private suspend fun ignoreImmutableTicket(ticket: ImmutableTicket) {
}
