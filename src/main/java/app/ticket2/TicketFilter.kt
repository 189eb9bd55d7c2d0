/*
 * Immutable record of a ticket filter: identifiers, display text, an index, an optional selection
 * list and description, and its ticket subtype.
 */
package app.ticket2

import id.mit.cts.data.TicketSubtype
import ticket.query.SelectionFilterList

data class TicketFilter(
    val id: Int,
    val code: String,
    val name: String,
    val label: String,
    val index: Int,
    val selectionFilterList: SelectionFilterList?,
    val description: String?,
    val ticketSubtype: TicketSubtype
)
