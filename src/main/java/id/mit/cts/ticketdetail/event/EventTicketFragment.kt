/*
 * Event-ticket tab on AbstractNocFragment. It supplies the title label and links the ticket's
 * eventType field to the selected type chip, both when writing it and when displaying it.
 */
package id.mit.cts.ticketdetail.event

import id.mit.cts.ui.view.SelectionChipItem
import app.ticket2.MutableTicket
import app.ticket2.Ticket2 as Ticket
import app.res2.StringResources
import ticketdetail.AbstractNocFragment

@Suppress("CheckResult")
class EventTicketFragment : AbstractNocFragment() {

    companion object {
        fun create(): EventTicketFragment {
            return EventTicketFragment()
        }
    }

    /**
     * A cleared chip (null) sets eventType to null.
     */
    override fun onTicketTypeSelected(ticket: MutableTicket, newValue: SelectionChipItem?) {
        ticket.eventType = newValue?.name
    }

    override val titleTypeName: String
        get() = getString(StringResources.cts_ticketTypeName_event)

    override fun formatTicketType(ticket: Ticket): String? {
        return ticket.eventType
    }

}
