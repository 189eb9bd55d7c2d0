/*
 * Bottom sheet offering two actions, detail or delete, for a ticket passed in through create. The
 * ticket is read from the arguments in onCreate; its number titles the sheet and its status drives
 * a badge. The sheet's peek height is set once the content height is known. Tapping either action
 * posts the action's name as a fragment result and closes the sheet.
 */
package ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.common.applyStatusBadge
import app.common.awaitHeight
import app.res2.StyleIds
import app.sheet.BindingSheet
import app.ticket2.Ticket2
import app.ui.binding3.TicketRelationActionDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.launch

class TicketRelationBottomSheetDialogFragment : BindingSheet<TicketRelationActionDialogBinding>() {

    enum class TicketRelationAction {
        DETAIL,
        DELETE
    }

    private lateinit var ticket: Ticket2
    private lateinit var ticketType: TicketTypeContext

    override fun getTheme(): Int = StyleIds.CtsBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry the ticket under this key, as create() stores it; otherwise
        // error() throws IllegalStateException.
        ticket = arguments?.getParcelable<Ticket2>("extra_ticket") ?: error("Must include Ticket arguments")
        ticketType = ticket.type.typeInfo
    }

    override fun isSkipCollapsed(): Boolean = false

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)

        // If Material's standard sheet container is not found, the peek height is left unchanged.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )

        if (bottomSheet != null) {
            // Runs in the view lifecycle scope, so a pending height computation is dropped if the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Peek height is the measured content height plus the sheet's extra height and a fixed margin
                val bottomSheetHeight = binding.root.awaitHeight() + computeSheetHeight() + 90

                BottomSheetBehavior.from(bottomSheet).apply {
                    peekHeight = bottomSheetHeight
                }
            }
        }
    }

    override fun inflateBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = TicketRelationActionDialogBinding.inflate(
        inflater,
        root,
        false
    ).run {
        // Listeners are attached at inflation, before onViewCreated fills in the title and badge.
        containerDetail.setOnClickListener { onDetailClicked(it) }
        containerDelete.setOnClickListener { onDeleteClicked(it) }
        this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView().text = ticket.number
        getActionButtonRight().applyStatusBadge(ticket.status)
    }

    private fun onDetailClicked(view: View) {
        sendResultAndDismiss(TicketRelationAction.DETAIL)
    }

    private fun onDeleteClicked(view: View) {
        sendResultAndDismiss(TicketRelationAction.DELETE)
    }

    private fun sendResultAndDismiss(result: TicketRelationAction) {
        // Receivers read the action under "result_key_relation" as a name string that
        // TicketRelationAction.valueOf turns back into the enum; renaming a constant changes the
        // value sent.
        setFragmentResult(
            "request_key_relation",
            bundleOf("result_key_relation" to result.name)
        )
        dismiss()
    }

    companion object {
        /**
         * The way to build the sheet, since onCreate fails without the "extra_ticket" argument.
         */
        fun create(ticket: Ticket2): TicketRelationBottomSheetDialogFragment =
            TicketRelationBottomSheetDialogFragment().apply {
                arguments = bundleOf("extra_ticket" to ticket)
            }
    }
}
