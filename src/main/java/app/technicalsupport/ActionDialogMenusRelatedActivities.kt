/*
 * Shows a bottom-sheet menu of actions for one related-site ticket, passed in as a
 * RelatedSiteModel. onViewCreated reads the model from the arguments and bindButtons shows or
 * hides each action row. The choice depends on ticket status, whether the ticket is assigned to
 * the current user, working-permit state and locally stored form or offline data. Every click
 * writes the model and an action string into one lazily created ActionTechnicalSupportTicket and
 * puts it in a Bundle. That Bundle is posted with setFragmentResult under "request_key_to_dialog"
 * or "request_key_to_handler", usually after a confirmation dialog, and the sheet is then
 * dismissed.
 */
package app.technicalsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.maintenance.WelvoLixUtil
import app.res.R_Ids
import app.ticket.TicketActions
import app.ui.binding2.RelatedActivitiesMenuBinding
import app.dialog.AlertOption
import app.dialog.showConfirmationMessage
import app.ui.sheet.awaitLayoutHeight
import app.ui.sheet2.BindingBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.RelatedSiteModel
import kotlinx.coroutines.launch

class ActionDialogMenusRelatedActivities : BindingBottomSheet<RelatedActivitiesMenuBinding>() {

    companion object {
        /**
         * Stores the model under "extra_ticket_action", the same key bindTicketAction reads back.
         * A sheet created without this factory has no model, so its action rows are never bound.
         */
        fun newInstance(model: RelatedSiteModel): ActionDialogMenusRelatedActivities {
            return ActionDialogMenusRelatedActivities().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_ticket_action", model)
                }
            }
        }
    }


    /**
     * One instance is shared by every click handler. Each handler overwrites its data and action
     * before putting it into a result Bundle.
     */
    private val ticketAction: ActionTechnicalSupportTicket by lazy { createActionTicket() }


    override fun createContentBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelatedActivitiesMenuBinding {
        return RelatedActivitiesMenuBinding.inflate(inflater)
    }

    /**
     * The header has a fixed title and no confirm button, because each action row dispatches its
     * own result when clicked.
     */
    private fun bindBottomSheetHeader() {
        requireBinding().textTitle.text = "Action"
        requireBinding().buttonConfirm.visibility = View.GONE
    }

    /**
     * Returning false means the sheet is not sized to its content. The height comes from
     * setupDialog instead.
     */
    override val isFitToContents = false

    /**
     * The peek height is set only after the content root has been laid out, so the measured height
     * is real rather than zero.
     */
    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)

        bottomSheetDialog.findViewById<FrameLayout>(R_Ids.design_bottom_sheet)?.let { bottomSheet ->
            viewLifecycleOwner.lifecycleScope.launch {
                val heightContent = awaitLayoutHeight(requireBinding2().root)
                // The peek height is the measured root height plus getContentHeight() plus 35. For
                // example, a root of 400 and a content height of 600 give a peek height of 1035.
                BottomSheetBehavior.from(bottomSheet).peekHeight = heightContent + getContentHeight() + 35
            }

        }
    }

    /**
     * The header is bound before the ticket rows. The model must already be present in the
     * arguments at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBottomSheetHeader()
        bindTicketAction()
    }

    private fun bindTicketAction() {
        // With a null model, the action text and buttons are left as inflated, and no listeners
        // are attached.
        val model = arguments?.getParcelable<RelatedSiteModel>("extra_ticket_action")
        if (model != null) {
            requireBinding().textAction.run {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(ColorResources.colorPrimary))
                text = model.siteoperatorCode
            }
            bindButtons(model)
        }
    }

    private fun getActionTicket(): ActionTechnicalSupportTicket {
        return this.ticketAction
    }

    private fun createActionTicket(): ActionTechnicalSupportTicket {
        return ActionTechnicalSupportTicket(null, null)
    }

    /**
     * Each action row gets a visibility computed from the flags below and a click listener that
     * forwards the same model to its handler.
     */
    private fun bindButtons(tickets: RelatedSiteModel) = with(requireBinding2()) {
        val ticketSubtypeName = tickets.ticketSubtypeName
        val isTechnical = ticketSubtypeName?.run { equals("Technical", ignoreCase = true) } == true
        val isCorrective = ticketSubtypeName?.run { equals("Corrective", ignoreCase = true) } == true


        // Status comparisons below are against upper-case literals. A null status matches none of
        // them.
        val ticketStatus = tickets.ticketTicketstatus?.uppercase()
        // Because && binds tighter than ||, this is true when no permit is required, or when one
        // is required and a permit id exists.
        val isWorkingPermitCompleted =
            tickets.workingPermitIsRequired() && tickets.workingpermitId != null || !tickets.workingPermitIsRequired()

        // For example, "in progress" becomes "IN PROGRESS" and matches here, while "CLOSED" does
        // not.
        val isTicketWithStatus =
            ticketStatus == "NEW" || ticketStatus == "IN PROGRESS" || ticketStatus == "REJECTED" || ticketStatus == "ASSIGNED"

        // A null ticket id is looked up as 0.
        val hasForm = WelvoLixUtil.hasFormDataForTicket(tickets.ticketId ?: 0)

        // ==============================
        // Tiket overlay TS
        // ==============================

        actionTakeOver.run {
            // Take-over is offered only on tickets not assigned to the current user whose subtype
            // is exactly "7-TECHNICALSUPPORT".
            visibility =
                if (tickets.assignedToMe || tickets.ticketSubtype != "7-TECHNICALSUPPORT") View.GONE else View.VISIBLE
            setOnClickListener {
                onTechnicalSupportClick(tickets, it)
            }
        }

        actionTsRedispatch.run {
            visibility = View.GONE
            setOnClickListener {
                onRefreshClick(tickets, it)
            }
        }



        actionRequestPermit.run {
            // A permit can be requested only when the ticket is mine, a permit is required and no
            // permit id exists yet.
            visibility = if (tickets.assignedToMe && tickets.workingPermitIsRequired() && tickets.workingpermitId == null) View.VISIBLE else View.GONE
            setOnClickListener {
                onRequestPermitClick(tickets, it)
            }
        }

        actionExtendPermit.run {
            // Extension requires the permit status code to be exactly "X-EXPIRED". The permit id
            // is not checked here.
            visibility =
                if (tickets.assignedToMe && tickets.workingPermitIsRequired() && tickets.workingpermitstatusCode == "X-EXPIRED") View.VISIBLE else View.GONE
            setOnClickListener {
                onExtendPermitClick(tickets, it)
            }
        }

        actionDetailPermit.run {
            // Details are offered only when a permit id exists, which is the opposite case of the
            // request-permit row.
            visibility =
                if (tickets.assignedToMe && tickets.workingPermitIsRequired() && tickets.workingpermitId != null) View.VISIBLE else View.GONE
            setOnClickListener {
                onDetailPermitClick(tickets, it)
            }
        }

        actionFollowUp.run {

            // There are three alternatives. First, someone else's non-technical-support ticket in
            // one of the four statuses. Second, my ticket in NEW, ASSIGNED, REJECTED or CLOSED
            // WITH REVISIONS NEEDED with the permit complete. Third, my ticket IN PROGRESS with no
            // stored form. For example, a ticket that is mine, IN PROGRESS and has a form hides
            // follow-up but shows open-form and cancel-follow-up.
            val showFollowUp =
                !tickets.assignedToMe && tickets.ticketSubtype != "7-TECHNICALSUPPORT" && isTicketWithStatus || tickets.assignedToMe && (ticketStatus == "NEW" || ticketStatus == "ASSIGNED" || ticketStatus == "REJECTED" || ticketStatus == "CLOSED WITH REVISIONS NEEDED") && isWorkingPermitCompleted || tickets.assignedToMe && ticketStatus == "IN PROGRESS" && !hasForm

            visibility = if (showFollowUp) View.VISIBLE else View.GONE
            setOnClickListener {
                onFollowUpClick(tickets, it)
            }
        }

        actionCancelFollowUp.run {

            // This row is not gated by form existence, so it shows alongside either follow-up or
            // open-form for my in-progress tickets.
            visibility =
                if (tickets.assignedToMe && ticketStatus == "IN PROGRESS") View.VISIBLE else View.GONE
            setOnClickListener {
                onCancelFollowUpClick(tickets, it)
            }
        }

        actionOpenForm.run {
            // This row is shown exactly when the third follow-up alternative is false because a
            // form exists.
            visibility = if (ticketStatus == "IN PROGRESS" && tickets.assignedToMe && hasForm) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                onOpenSiteClick(tickets, it)
            }
        }

        actionRequestCancel.run {
            // This row is visible for every status other than IN PROGRESS, including a null
            // status, whatever the assignment.
            visibility = if (ticketStatus != "IN PROGRESS") View.VISIBLE else View.GONE
            setOnClickListener {
                onCancelTicketClick(tickets, it)
            }
        }

        actionRequestOffline.run {
            val showRequestOffline = if (tickets.assignedToMe) {
                // Precedence limits the offline-ticket check to IN PROGRESS. A NEW ticket still
                // qualifies even when an offline copy exists, while an IN PROGRESS ticket
                // qualifies only when no offline copy exists.
                if (ticketStatus == "NEW" || ticketStatus == "ASSIGNED" || ticketStatus == "REJECTED" || ticketStatus == "IN PROGRESS" && !WelvoLixUtil.hasOfflineTicket(
                        tickets.ticketId ?: 0
                    )
                ) {
                    // Even when the status qualifies, the row appears only if the permit condition
                    // holds.
                    isWorkingPermitCompleted
                } else {
                    false
                }
            } else {
                false
            }
            visibility = if (showRequestOffline) View.VISIBLE else View.GONE
            setOnClickListener {
                onRequestOfflineClick(tickets, it)
            }
        }

        // Copy and map keep the visibility they were inflated with. Only their listeners are set
        // here.
        actionCopy.setOnClickListener {
            onCopyInfoClick(tickets, it)
        }

        actionTicketMap.setOnClickListener {
            onTicketMapClick(tickets, it)
        }

        actionTicketTimeline.run {
            visibility = View.VISIBLE
            setOnClickListener {
                onTicketTimelineClick(tickets, it)
            }
        }
    }

    private fun onTicketTimelineClick(
        model: RelatedSiteModel,
        view: View
    ) {
        // Results without a confirmation step go to "request_key_to_handler". This pattern repeats
        // in detail-permit, cancel-ticket, copy and map.
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_ticket_timeline"
            })
        }
        setFragmentResult("request_key_to_handler", bundle)
        dismiss()
    }

    /**
     * The refresh result is posted only from the callback given to showRedispatchList, with the
     * ticket id passed as a string.
     */
    private fun onRefreshClick(model: RelatedSiteModel, view: View) {
        val context = requireContext()
        TicketActions
            .showRedispatchList(context, model.ticketId.toString()) {
                refreshTicketAction(model)
            }
    }

    /**
     * Unlike the other dispatchers, this one does not dismiss the sheet, so the menu stays open
     * after a redispatch.
     */
    private fun refreshTicketAction(model: RelatedSiteModel) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_refresh_ticket"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
    }


    private fun onRequestPermitClick(model: RelatedSiteModel, view: View) {
        // The first lambda fills the AlertOption it receives, and the second dispatches the
        // action. The same pairing is used by every confirmed action below.
        showConfirmationMessage(
            {
                buildRequestPermitMessage(this)
            },
            {
                requestPermitAction(model)
            }
        )
    }

    /**
     * Shares its title resource with the extend-permit message. Only the message text differs.
     */
    private fun buildRequestPermitMessage(option: AlertOption) = option.run {
        title = getString(StringResourceIds.activity_request_permit)
        message = getString(StringResourceIds.message_working_permit_request_confirmation)
    }

    /**
     * Dispatches the result to "request_key_to_dialog", then dismisses. The extend,
     * cancel-follow-up, open-form and offline dispatchers follow the same order.
     */
    private fun requestPermitAction(model: RelatedSiteModel) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_request_permit"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
        dismiss()
    }

    private fun onExtendPermitClick(model: RelatedSiteModel, view: View) {
        showConfirmationMessage(
            {
                buildExtendPermitMessage(this)
            },
            {
                extendPermitAction(model)
            }
        )
    }

    private fun buildExtendPermitMessage(option: AlertOption) = option.run {
        title = getString(StringResourceIds.activity_request_permit)
        message = getString(StringResourceIds.message_working_permit_extend_confirmation)
    }

    private fun extendPermitAction(model: RelatedSiteModel) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_extend_permit"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
        dismiss()
    }

    private fun onDetailPermitClick(
        model: RelatedSiteModel,
        view: View
    ) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_detail_permit"
            })
        }
        setFragmentResult("request_key_to_handler", bundle)
        dismiss()
    }

    private fun onFollowUpClick(model: RelatedSiteModel, view: View) {
        showConfirmationMessage(
            {
                buildFollowUpMessage(model, this)
            },
            {
                followUpAction(model)
            }
        )
    }

    private fun buildFollowUpMessage(
        model : RelatedSiteModel,
        option: AlertOption
    ) = option.run {
        // The take-over wording is used only when a named assignee exists and the ticket is not
        // mine. In every other case, the plain follow-up question is asked.
        message =
            if (model.ticketAssignee != null && !model.assignedToMe) "Ticket ini sedang ditugaskan kepada ${model.ticketAssignee}. Apakah Anda akan mengambil alih ticket ini?" else "Apakah Anda akan menindaklanjuti ticket ini ?"
    }

    /**
     * The action sent follows the assignment rather than the row clicked. My tickets send
     * "action_follow_up", and anyone else's send "action_take_over".
     */
    private fun followUpAction(model: RelatedSiteModel) {
        if (model.assignedToMe) {
            val bundle = Bundle().apply {
                putParcelable("action_ticket", getActionTicket().apply {
                    data = model
                    action = "action_follow_up"
                })
            }
            setFragmentResult("request_key_to_dialog", bundle)
        } else {
            val bundle = Bundle().apply {
                putParcelable("action_ticket", getActionTicket().apply {
                    data = model
                    action = "action_take_over"
                })
            }
            setFragmentResult("request_key_to_dialog", bundle)
        }
        dismiss()
    }

    private fun onCancelFollowUpClick(model: RelatedSiteModel, view: View) {
        showConfirmationMessage(
            {
                buildCancelFollowUpMessage(this)
            },
            {
                cancelFollowUpAction(model)
            }
        )
    }

    private fun buildCancelFollowUpMessage(
        option: AlertOption
    ) = option.run {
        // Only the message is set. The title is left to the AlertOption's own default.
        message = getString(StringResourceIds.message_ticket_cancel_follow_up_with_deletion_confirmation_dialog)
    }

    private fun cancelFollowUpAction(model: RelatedSiteModel) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_cancel_follow_up"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
        dismiss()
    }

    private fun onOpenSiteClick(model: RelatedSiteModel, view: View) {
        showConfirmationMessage(
            {
                buildOpenSiteMessage(model, this)
            },
            {
                openSiteFormAction(model)
            }
        )
    }

    /**
     * The question names the site by operator code and name. Either value appears as "null" in the
     * text when absent.
     */
    private fun buildOpenSiteMessage(model : RelatedSiteModel, option: AlertOption) = option.run {
        message =
            "Apakah Anda sudah sampai di site ${model.siteoperatorCode} - ${model.siteoperatorName}?"
    }

    private fun openSiteFormAction(model: RelatedSiteModel) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_open_form_site"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
        dismiss()
    }

    /**
     * Cancelling goes straight to the handler key without a confirmation dialog, unlike
     * cancel-follow-up.
     */
    private fun onCancelTicketClick(
        model: RelatedSiteModel,
        view: View
    ) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_cancel_ticket_ts"
            })
        }
        setFragmentResult("request_key_to_handler", bundle)
        dismiss()
    }

    /**
     * No confirmation is shown. The eligibility checks in bindButtons are the only gate.
     */
    private fun onRequestOfflineClick(model: RelatedSiteModel, view: View) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_request_offline"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
        dismiss()
    }


    private fun onCopyInfoClick(
        model: RelatedSiteModel,
        view: View
    ) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_copy_information"
            })
        }

        setFragmentResult("request_key_to_handler", bundle)
        dismiss()
    }

    private fun onTicketMapClick(model: RelatedSiteModel, view: View) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_ticket_map"
            })
        }

        setFragmentResult("request_key_to_handler", bundle)
        dismiss()
    }

    /**
     * Sends the same "action_take_over" result as followUpAction does for tickets not assigned to
     * the current user.
     */
    private fun onTechnicalSupportClick(model: RelatedSiteModel, view: View) {
        showConfirmationMessage(
            {
                buildTakeOverMessage(model, this)
            },
            {
                takeOverTicket(model)
            }
        )
    }


    private fun buildTakeOverMessage(
        model : RelatedSiteModel,
        option: AlertOption
    ) = option.run {
        // The text names the current assignee whenever there is one, whether or not the ticket is
        // assigned to the current user.
        message =
            if (model.ticketAssignee != null) "Ticket ini sedang ditugaskan kepada ${model.ticketAssignee}. Apakah Anda akan mengambil alih ticket ini?" else "Apakah Anda akan mengambil alih ticket ini ?"
    }

    private fun takeOverTicket(model: RelatedSiteModel) {
        val bundle = Bundle().apply {
            putParcelable("action_ticket", getActionTicket().apply {
                data = model
                action = "action_take_over"
            })
        }
        setFragmentResult("request_key_to_dialog", bundle)
        dismiss()
    }
}
