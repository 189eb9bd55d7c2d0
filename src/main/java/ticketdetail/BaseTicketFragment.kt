package ticketdetail

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import app.page.BindingFragment
import id.mit.cts.data.TicketTypeContext
import shared.TicketTypeContextProvider

abstract class BaseTicketFragment<VB : ViewBinding> : BindingFragment<VB>(), TicketTypeContextProvider {
    protected val baseActivity: BaseActivity by lazy {
        requireActivity() as BaseActivity
    }

    protected val viewModel: SharedTicketDetailViewModel by activityViewModels()

    /**
     * Final and lazy: the host activity must implement TicketTypeContextProvider, or the first
     * access throws.
     */
    final override val ticketTypeProvider: TicketTypeContext by lazy {
        (activity as TicketTypeContextProvider).ticketTypeProvider
    }
}
