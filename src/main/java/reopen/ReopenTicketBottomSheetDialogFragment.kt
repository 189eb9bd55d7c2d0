/*
 * Shows a bottom sheet where the user reopens a ticket by entering a remark. The ticket comes in
 * through the fragment arguments and is read in onCreate. The view model factory needs that
 * ticket, so the view model must not be touched before onCreate. The confirm button is enabled
 * only while the remark field's form state is Dismissed. Confirming collects the view model's
 * reopen flow and hands each result to handleRequestState under fixed request and result keys.
 */
package reopen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.UiMessage
import app.res2.StringResources
import app.res2.StyleIds
import app.sheet.HeaderFooterBottomSheetDialogFragment
import app.sheet.handleRequestState
import app.ticket2.Ticket2
import app.ui.binding3.ReopenTicketDialogBinding
import id.mit.cts.ui.view.nonNullValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewmodels.TicketViewModelFactory

class ReopenTicketBottomSheetDialogFragment :
    HeaderFooterBottomSheetDialogFragment<ReopenTicketDialogBinding>() {

    /**
     * Assigned only in onCreate, so reading it before then throws because it is lateinit.
     */
    private lateinit var ticket: Ticket2

    /**
     * Created lazily on first access, and the factory lambda reads ticket, so that first access
     * must come after onCreate.
     */
    private val viewModel by viewModels<ReopenTicketViewModel> {
        TicketViewModelFactory(ticket)
    }

    companion object {

        fun newInstance(ticket: Ticket2): ReopenTicketBottomSheetDialogFragment {
            val fragment = ReopenTicketBottomSheetDialogFragment()
            // The key must match the one read back in onCreate.
            fragment.arguments = bundleOf(
                "extra_ticket" to ticket
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the ticket are absent, error throws IllegalStateException and the
        // fragment fails to create.
        arguments?.getParcelable<Ticket2>("extra_ticket")?.let {
            ticket = it
        } ?: error("Expecting ticket arguments")
    }

    override fun getTheme(): Int {
        return StyleIds.CtsBottomSheetDialogAdjustingKeyboardTheme
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ReopenTicketDialogBinding {
        return ReopenTicketDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(contentBinding) {
            title.text = getString(StringResources.cts_reopen_ticket)
        }

        with(viewBinding) {
            ticketNumberField.setValue(ticket.number)
            remarkField.editMode = true

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // Collection restarts each time the view reaches STARTED and is cancelled when it
                // stops.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    remarkField.getFormState().collectLatest {
                        setButtonEnabled(it is UiMessage.Dismissed)
                    }
                }
            }
        }
    }

    /**
     * Overriding confirm button action
     */
    override fun onConfirmClick() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewBinding) {
                    // The description argument is left at its default of null, so only the remark
                    // is sent.
                    viewModel.reopenTicket(remarkField.nonNullValue()).collectLatest { result ->
                        handleRequestState("request_key_reopen", "result_key_reopen", result)
                    }
                }
            }
        }
    }
}
