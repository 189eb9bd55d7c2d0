/*
 * Converts the model Ticket into the core Ticket by passing it to Ticket(this).
 */
package ticket

import id.mit.ineom.m.android.core.model.ticket.Ticket

fun id.mit.ineom.m.android.model.Ticket.toCoreTicket(): Ticket = Ticket(this)
