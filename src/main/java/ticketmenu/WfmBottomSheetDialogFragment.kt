/*
 * Base class for bottom sheets that run one ticket action when confirmed. The ticket comes from
 * the "extra_ticket" argument in onCreate, and its subtype supplies the ticket type context. On
 * confirm, the subclass's result flow is collected and each state goes to handleRequestState with
 * the same request and result keys that the action menu uses.
 */
package ticketmenu

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.res2.StyleIds
import app.sheet.HeaderFooterBottomSheetDialogFragment
import app.sheet.handleRequestState
import app.ticket2.EmptyObject
import app.ticket2.Ticket2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.update.ConfirmActionListener

abstract class WfmBottomSheetDialogFragment<VB : ViewBinding> : HeaderFooterBottomSheetDialogFragment<VB>(), ConfirmActionListener {
    /**
     * Read only in onConfirmClick, after onCreate has set ticket, so a subclass may build it from
     * the ticket.
     */
    protected abstract val resultFlow: Flow<ApiResult<EmptyObject>>
    protected lateinit var ticket: Ticket2
    /**
     * Reads ticket, so calling it before onCreate throws.
     */
    override fun getTicketData(): TicketTypeContext = ticket.subtype.typeInfo
    override fun getTheme(): Int = StyleIds.CtsBottomSheetDialogAdjustingKeyboardTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Ticket2>("extra_ticket")?.let {
            ticket = it
        } ?: throw IllegalStateException("Must include TicketTypeContext")
    }

    override fun onConfirmClick() {
        // Each click starts its own collection in the view lifecycle scope, which ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            resultFlow.collectLatest { handleRequestState("request_key_wfm", "result_key_wfm", it) }
        }
    }

    companion object {

    }
}
