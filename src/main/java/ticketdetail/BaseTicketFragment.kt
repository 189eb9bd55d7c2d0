/*
 * Base for ticket detail fragments: it gives them the host activity as BaseActivity, the
 * activity-scoped shared view model, and ticket data read once from the host's
 * ConfirmActionListener.
 */
package ticketdetail

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.page.ErrorActivity as BaseActivity
import app.page.BindingFragment
import id.mit.cts.data.TicketTypeContext
import ticket.update.ConfirmActionListener

abstract class BaseTicketFragment<VB : ViewBinding> : BindingFragment<VB>(), ConfirmActionListener {
    /**
     * The cast throws if the host activity is not a BaseActivity.
     */
    protected val baseActivity: BaseActivity by lazy {
        requireActivity() as BaseActivity
    }

    protected val viewModel: SharedTicketDetailViewModel by activityViewModels()

    private val ticketTypeProvider: TicketTypeContext? by lazy {
        (activity as ConfirmActionListener).getTicketData()
    }

    /**
     * Final, so every subclass gets the value cached on first use; later changes on the host are
     * not seen.
     */
    final override fun getTicketData(): TicketTypeContext? = ticketTypeProvider
}
