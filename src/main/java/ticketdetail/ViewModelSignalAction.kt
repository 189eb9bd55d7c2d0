package ticketdetail

import app.ticket2.MutableTicket

// Emissions of a MutableTicket need no handling.
private suspend fun ignoreMutableTicket(ticket: MutableTicket) {
}
