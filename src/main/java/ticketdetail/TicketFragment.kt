/*
 * Ticket detail page that shows the work order summary; the base class supplies the ticket through
 * onTicketBound.
 */
package ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ticket2.Ticket2
import app.ui.binding3.WorkOrderSummaryBinding

class TicketFragment : BaseTicketFormDetailFragment<WorkOrderSummaryBinding>() {

    override fun onTicketBound(ticket: Ticket2) {
        binding.textSummary.text = ticket.workOrderSummary
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): WorkOrderSummaryBinding {
        // Uses the fragment's own layoutInflater, not the passed inflater, and does not attach to
        // container.
        return WorkOrderSummaryBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        fun newInstance() = TicketFragment()
    }
}
