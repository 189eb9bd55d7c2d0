/*
 * Ticket detail page base that forwards getTicketData to its hosting activity and shares one
 * activity-scoped SharedTicketDetailViewModel among sibling pages.
 */
package ticketdetail

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.page.StatePage
import id.mit.cts.data.TicketTypeContext
import ticket.update.ConfirmActionListener

abstract class BaseTicketFragment2<VB : ViewBinding, T> : StatePage<VB, T>(),
    ConfirmActionListener {

    /**
     * Resolved once on first use; the cast throws if the activity is not a ConfirmActionListener.
     */
    private val ticketTypeProvider: TicketTypeContext? by lazy {
        (activity as ConfirmActionListener).getTicketData()
    }

    final override fun getTicketData(): TicketTypeContext? = ticketTypeProvider

    protected val viewModel by activityViewModels<SharedTicketDetailViewModel>()
}
