/*
 * Drives the steps of opening a child ticket and loading its maintenance form. Each step is a
 * MaintenanceFormRepository call given a callback object that carries the ids, ticket, formId and
 * onSuccess needed later, so this object itself holds no state. Each public on*Result method takes
 * a nullable success flag and an error. It forwards them to a private handler that starts the next
 * repository call, or runs onSuccess, only when success is true, and that shows the error when one
 * is present. With success false or null and no error, the chain silently stops.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dialog.showErrorMessage
import fpbg.documentselection.EfpbgDocumentSelectionDialogFragment
import id.mit.ineom.m.android.model.Ticket
import app.maintenance.MaintenanceFormRepository
import maintenance.ResMgmtUtil
import app.repository2.FpbgDocument

object TicketFlowHelper {
    /**
     * Forwards to loadFormIfSucceeded, which calls loadTicketForm on success.
     */
    fun onLoadFormResult(
        context: Context,
        parentTicketId: String,
        ticketId: Int,
        ticket: Ticket,
        formId: Int,
        skipIfDataPresent: Boolean?,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) = loadFormIfSucceeded(
        context, parentTicketId, ticketId, ticket, formId, skipIfDataPresent, onSuccess, success,
        error
    )

    /**
     * Forwards to submitIfSucceeded, which requests the APG list with a TicketSubmitCallback.
     */
    fun onSubmitResult(
        context: Context,
        ticketId: Int,
        position: Int,
        ticket: Ticket,
        isEdit: Boolean,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) = submitIfSucceeded(context, ticketId, position, ticket, isEdit, onSuccess, success, error)

    /**
     * Unlike the other entries, ticketId and ticket come before context here.
     */
    fun onLocationResult(
        ticketId: Int,
        ticket: Ticket,
        context: Context,
        position: Int,
        isEdit: Boolean,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) = updateLocationIfSucceeded(
        ticketId, ticket, context, position, isEdit, onSuccess, success, error
    )

    /**
     * Forwards to the last step, which only runs onSuccess.
     */
    fun onPrepareResult(
        onSuccess: () -> Unit,
        context: Context,
        success: Boolean?,
        error: Throwable?
    ) = finishIfSucceeded(onSuccess, context, success, error)

    fun onProcessResult(
        context: Context,
        ticketId: Int,
        position: Int,
        isEdit: Boolean,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) = processIfSucceeded(context, ticketId, position, isEdit, onSuccess, success, error)

    /**
     * Same values as onLoadFormResult, but on success check-in info is fetched first.
     */
    fun onNavigateResult(
        context: Context,
        ticketId: Int,
        parentTicketId: String,
        ticket: Ticket,
        formId: Int,
        skipIfDataPresent: Boolean?,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) = navigateIfSucceeded(
        context, ticketId, parentTicketId, ticket, formId, skipIfDataPresent, onSuccess, success,
        error
    )

    fun loadTicketForm(
        context: Context,
        parentTicketId: String,
        ticketId: Int,
        ticket: Ticket,
        formId: Int,
        skipIfDataPresent: Boolean,
        onSuccess: () -> Unit
    ) {
        // parentTicketId must parse as an Int, because toInt throws NumberFormatException
        // otherwise; a null site code is sent as "".
        MaintenanceFormRepository.fetchAssetListByTicketId(
            context,
            parentTicketId.toInt(),
            ticket.siteCode.orEmpty(),
            ticketId = ticketId,
            skipIfDataPresent = skipIfDataPresent,
            callback = TicketApprovalCallback(
                context,
                ticketId,
                formId,
                ticket,
                skipIfDataPresent,
                onSuccess
            )
        )
    }

    /**
     * The else-if shows an error only when success is not true.
     */
    private fun submitIfSucceeded(
        context: Context,
        ticketId: Int,
        position: Int,
        ticket: Ticket,
        isEdit: Boolean,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) {
        if (success == true) {
            MaintenanceFormRepository.getApgListByTicketId(
                context,
                ticketId,
                false,
                true,
                TicketSubmitCallback(
                    ticketId,
                    ticket,
                    context,
                    position,
                    isEdit,
                    onSuccess
                )
            )
        } else if (error != null) {
            showError(context, error)
        }
    }

    private fun updateLocationIfSucceeded(
        ticketId: Int,
        ticket: Ticket,
        context: Context,
        position: Int,
        isEdit: Boolean,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) {
        if (success == true) {
            // tableName is empty and apiVersion is fixed at "v3"; the activity id comes from
            // ResMgmtUtil for this ticketId, and isEdit is sent as fromApproval.
            MaintenanceFormRepository.fetchFormStructure(
                context = context,
                position = position,
                ticketId = ticketId,
                tableName = "",
                apiVersion = "v3",
                activityId = ResMgmtUtil.resolveActivityId(ticketId),
                ticketStatus = ticket.number.orEmpty(),
                fromApproval = isEdit,
                contextCallback = ContextCallback(
                    context,
                    ticketId,
                    position,
                    isEdit,
                    onSuccess
                )
            )
        }
        // This is not an else branch, so success true together with an error both starts the fetch
        // and shows the error.
        if (error != null) {
            showError(context, error)
        }
    }

    private fun processIfSucceeded(
        context: Context,
        ticketId: Int,
        position: Int,
        isEdit: Boolean,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) {
        if (success == true) {
            MaintenanceFormRepository.fetchFormWithOptions(
                context,
                ticketId,
                position,
                "",
                isEdit = isEdit,
                callback = ResultCallback(onSuccess, context)
            )
        }
        // Checked independently of success, as in updateLocationIfSucceeded and finishIfSucceeded.
        if (error != null) {
            showError(context, error)
        }
    }

    private fun finishIfSucceeded(
        onSuccess: () -> Unit,
        context: Context,
        success: Boolean?,
        error: Throwable?
    ) {
        if (success == true) {
            onSuccess()
        }
        if (error != null) {
            showError(context, error)
        }
    }

    @JvmStatic
    fun openChildTicket(
        context: Context,
        parentTicketId: String,
        parentTicketSubType: String,
        ticket: Ticket,
        onPrepareData: () -> Unit,
        onSuccess: () -> Unit,
        isCollaborationMode: Boolean = false,
        skipIfDataPresent: Boolean? = true,
    ) {
        // Runs synchronously on the calling thread before any repository call is made.
        onPrepareData()
        // A null id becomes "" here and then 0 below, as does any non-numeric id such as "abc".
        val ticketId: String = ticket.id.orEmpty()
        val childTicketType: String = ticket.subType.orEmpty()
        // The form id is derived from the parent's sub type and the child's sub type; a null child
        // sub type is passed as "".
        val formId: Int = ResMgmtUtil.getActivityTypeId(parentTicketSubType, childTicketType)
        // First step of the chain: all values later steps need travel inside the
        // TicketResultCallback.
        MaintenanceFormRepository.fetchAssetDataPreparation(
            context,
            ticket,
            isCollaborationMode,
            TicketResultCallback(
                context = context,
                ticketId = ticketId.toIntOrNull() ?: 0,
                parentTicketId = parentTicketId,
                ticket = ticket,
                formId = formId,
                skipIfDataPresent = skipIfDataPresent,
                onSuccess = onSuccess
            )
        )
    }

    /**
     * On success, fetches check-in info for ticketId and hands the rest to a BoundResultCallback.
     */
    private fun navigateIfSucceeded(
        context: Context,
        ticketId: Int,
        parentTicketId: String,
        ticket: Ticket,
        formId: Int,
        skipIfDataPresent: Boolean?,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) {
        if (success == true) {
            MaintenanceFormRepository.fetchCheckinInfo(
                context,
                ticketId,
                BoundResultCallback(
                    context,
                    parentTicketId,
                    ticketId,
                    ticket,
                    formId,
                    skipIfDataPresent,
                    onSuccess
                )
            )
        } else if (error != null) {
            showError(context, error)
        }
    }

    /**
     * A null skipIfDataPresent becomes true, matching openChildTicket's default.
     */
    private fun loadFormIfSucceeded(
        context: Context,
        parentTicketId: String,
        ticketId: Int,
        ticket: Ticket,
        formId: Int,
        skipIfDataPresent: Boolean?,
        onSuccess: () -> Unit,
        success: Boolean?,
        error: Throwable?
    ) {
        if (success == true) {
            loadTicketForm(
                context = context,
                parentTicketId = parentTicketId,
                ticketId = ticketId,
                ticket = ticket,
                formId = formId,
                skipIfDataPresent = skipIfDataPresent ?: true,
                onSuccess = onSuccess
            )
        } else if (error != null) {
            showError(context, error)
        }
    }

    /**
     * A null message falls back to toString, which for a Throwable without a message is just its
     * class name.
     */
    private fun showError(context: Context, error: Throwable) {
        context.showErrorMessage(
            message = error.message ?: error.toString()
        )
    }

    @JvmStatic
    fun showFpbgDocumentSelection(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        donorSiteId: Int,
        acceptorSiteId: Int,
        onFpbgDocumentSelected: (FpbgDocument) -> Unit
    ) {
        val dialog = EfpbgDocumentSelectionDialogFragment.newInstance(
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
            donorSiteId = donorSiteId,
            acceptorSiteId = acceptorSiteId,
            onFpbgDocumentSelected = onFpbgDocumentSelected
        )

        // The fragment is added under the tag "fpbgDocumentSelection", so findFragmentByTag can
        // find it later.
        dialog.show(fragmentManager, "fpbgDocumentSelection")
    }
}
