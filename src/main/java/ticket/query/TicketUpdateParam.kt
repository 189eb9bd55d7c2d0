/*
 * Pairs a ticket's original and edited copies with a forceWriteField list, rejecting construction
 * when their subtypes differ. It reads the ticket type and number from the edited copy.
 */
package ticket.query

import app.ticket2.Ticket2

data class TicketUpdateParam(
    val original: Ticket2,
    val edited: Ticket2,
    val forceWriteField: List<String>
) {
    init {
        require(original.subtype == edited.subtype) { "Original ticket and edited ticket must have the same subtype" }
    }

    val ticketType: String
        get() {
            return edited.type.subtypeName
        }

    val ticketNumber: String
        get() {
            return edited.number
        }
}
