/*
 * Incident variant of the shared ticket fragment. It writes the selected chip's code into
 * `incidentType`, or null when no chip is selected, and shows `incidentType` as the type under the
 * incident title.
 */
package id.mit.cts.ticketdetail.incident

import id.mit.cts.ui.view.SelectionChipItem
import app.res2.StringResources
import app.ticket2.MutableTicket
import app.ticket2.Ticket2
import ticketdetail.AbstractNocFragment

class IncidentTicketFragment : AbstractNocFragment() {
  companion object {
    fun create(): IncidentTicketFragment = IncidentTicketFragment()
  }

  override fun onTicketTypeSelected(ticket: MutableTicket, newValue: SelectionChipItem?) {
    ticket.incidentType = newValue?.code
  }

  override val titleTypeName: String get() = getString(StringResources.cts_ticketTypeName_incident)

  override fun formatTicketType(ticket: Ticket2) = ticket.incidentType
}
