/*
 * Callbacks through which TicketMenuHandler hands a ticket to its host screen.
 */
package app.ticket3

import id.mit.ineom.m.android.model.Ticket

interface TicketFormListener {
    fun onAddOpenForm(ticket: Ticket)
    fun onReloadForm(ticket: Ticket)
}
