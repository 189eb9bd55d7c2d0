/*
 * Shows a bottom sheet menu of actions for one ticket and reports the chosen action to the caller.
 * The ticket must arrive as the "extra_ticket" argument, which newInstance sets and onCreate
 * reads, or creation throws. Each row's click sends the action's name as a fragment result and
 * dismisses the sheet. The sheet's peek height is set once the content height is known, and the
 * header shows the ticket number and a status badge.
 */
package ticketmenu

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
import app.ui.binding3.TicketActionDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.launch

class TicketWfmBottomSheetDialogFragment :
    BindingSheet<TicketActionDialogBinding>() {

    /**
     * The constant's name is the value sent as the result, so renaming one changes what the
     * listener receives.
     */
    enum class TicketAction {
        DETAIL,
        TIMELINE,
        REDISPATCH,
        CHANGE_TICKET_STATUS,
        TAKE_OVER,
        ADD_WORK_INFO,
        RESOLUTION,
    }

    /**
     * Set in onCreate; onViewCreated reads it, so it must not be used earlier.
     */
    private lateinit var ticket: Ticket2
    private lateinit var ticketTypeContext: TicketTypeContext

    private fun onDetailClicked(view: View) {
        sendResult(TicketAction.DETAIL)
    }

    private fun onTakeOverClicked(view: View) {
        sendResult(TicketAction.TAKE_OVER)
    }

    private fun onChangeStatusClicked(view: View) {
        sendResult(TicketAction.CHANGE_TICKET_STATUS)
    }

    private fun onRedispatchClicked(view: View) {
        sendResult(TicketAction.REDISPATCH)
    }

    private fun onAddWorkInfoClicked(view: View) {
        sendResult(TicketAction.ADD_WORK_INFO)
    }

    private fun onResolutionClicked(view: View) {
        sendResult(TicketAction.RESOLUTION)
    }

    private fun onTimelineClicked(view: View) {
        sendResult(TicketAction.TIMELINE)
    }

    private fun sendResult(action: TicketAction) {
        // Sends under "request_key_wfm" with the action name under "result_key_wfm"; dismissing
        // right after means one click yields one result.
        setFragmentResult("request_key_wfm", bundleOf("result_key_wfm" to action.name))
        dismiss()
    }

    override fun getTheme(): Int = StyleIds.CtsBottomSheetDialogTheme

    override fun inflateBinding(
        rootContainer: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TicketActionDialogBinding {
        return TicketActionDialogBinding.inflate(inflater, rootContainer, false)
            .apply {
                containerDetail.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onDetailClicked)
                containerTakeOver.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onTakeOverClicked)
                containerChangeStatus.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onChangeStatusClicked)
                containerRedispatch.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onRedispatchClicked)
                containerAddWorkInfo.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onAddWorkInfoClicked)
                containerResolution.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onResolutionClicked)
                containerTimeline.setOnClickListener(this@TicketWfmBottomSheetDialogFragment::onTimelineClicked)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or absent "extra_ticket" argument throws, so the fragment must be built with
        // newInstance or an equal bundle.
        arguments?.getParcelable<Ticket2>("extra_ticket")?.let {
            ticket = it
            ticketTypeContext = it.subtype.typeInfo
        } ?: throw IllegalStateException("Must include Ticket arguments")
    }
    override fun isSkipCollapsed(): Boolean = false

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // If the dialog has no standard bottom sheet frame, the peek height is left as it is.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val contentHeight = binding.root.awaitHeight()
            // Adds the root height, computeSheetHeight() and 90 pixels; e.g. a 600 px root with a
            // 120 px sheet height gives a peek of 810 px.
            val peekHeight = contentHeight + computeSheetHeight() + 90
            BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView().text = ticket.number
        // The right action button shows the ticket's status as a badge.
        getActionButtonRight().applyStatusBadge(ticket.status)
    }

    companion object Factory {
        /**
         * Stores the ticket under the same "extra_ticket" key that onCreate requires.
         */
        fun newInstance(ticket: Ticket2) =
            TicketWfmBottomSheetDialogFragment().apply {
                arguments = bundleOf("extra_ticket" to ticket)
            }
    }
}
