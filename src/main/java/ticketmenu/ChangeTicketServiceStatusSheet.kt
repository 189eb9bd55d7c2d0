package ticketmenu

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding3.ChangeTicketStatusBinding
import id.mit.cts.data.Status
import id.mit.cts.ui.view.EditTextAreaFormView
import id.mit.cts.ui.view.EditTextFormView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import res.R
import app.ticket2.MutableTicket
import app.ticket2.Ticket2 as Ticket
import app.ticket2.toDetails
import ticket.update.TicketUpdateViewModel

/**
 * Status sheet with three analysis fields that appear only when the status goes from Demarcation
 * back to Assigned.
 */
class ChangeTicketServiceStatusSheet: ChangeTicketStatusBottomSheetDialogFragment() {

    /**
     * The field is created and added to the form on first access, not when the fragment is built.
     */
    private val demarcationAnalysisView by lazy {
        EditTextAreaFormView(
            requireContext(),
            getString(R.string.cts_field_demarcationAnalysis),
        ).also { addFormView(viewBinding, it) }.apply {
            // Applied after the view is added, so the form receives the view before the line count
            // is set.
            minLines = 2
        }
    }

    private val rootCauseView by lazy {
        EditTextFormView(
            requireContext(),
            getString(R.string.cts_field_rootCause),
        ).also { addFormView(viewBinding, it) }
    }

    private val suspectProblemView by lazy {
        EditTextFormView(
            requireContext(),
            getString(R.string.cts_field_suspectProblem),
        ).also { addFormView(viewBinding, it) }
    }

    override fun ChangeTicketStatusBinding.bindExtraState(
        coroutineScope: CoroutineScope,
        accept: (TicketUpdateViewModel.TicketAction)->Unit,
    ) {
        // Read once so all three collectors share one view model reference.
        val viewModel = viewModel
        demarcationAnalysisView.let { valueView ->
            coroutineScope.launch {
                // collectLatest cancels a pending emit when a newer edit arrives. The cast throws
                // if the UI state is not a MutableTicket.
                valueView.changeEvent
                    .collectLatest { demarcationAnalysis ->
                        (viewModel.uiStateFlow.value as MutableTicket).setDemarcationAnalysis(demarcationAnalysis)
                        // Emitted after the setter, so the event's details already carry the new
                        // value.
                        viewModel.editEventChannel.emit(
                            TicketUpdateViewModel.EditEvent(
                                valueView.name,
                                details = viewModel.uiStateFlow.value
                            )
                        )
                    }
            }
        }
        rootCauseView.let { valueView ->
            coroutineScope.launch {
                valueView.changeEvent
                    .collectLatest { rootCause ->
                        (viewModel.uiStateFlow.value as MutableTicket).setRootCause(rootCause)
                        viewModel.editEventChannel.emit(
                            TicketUpdateViewModel.EditEvent(
                                valueView.name,
                                details = viewModel.uiStateFlow.value
                            )
                        )
                    }
            }
        }
        suspectProblemView.let { valueView ->
            coroutineScope.launch {
                valueView.changeEvent
                    .collectLatest { suspectProblem ->
                        (viewModel.uiStateFlow.value as MutableTicket).setSuspectProblem(suspectProblem)
                        viewModel.editEventChannel.emit(
                            TicketUpdateViewModel.EditEvent(
                                valueView.name,
                                details = viewModel.uiStateFlow.value
                            )
                        )
                    }
            }
        }
    }

    override fun applyEditMode(isEditMode: Boolean) {
        super.applyEditMode(isEditMode)
        demarcationAnalysisView.editMode = isEditMode
        rootCauseView.editMode = isEditMode
        suspectProblemView.editMode = isEditMode
    }

    /**
     * All three fields are validated on every status change, even when they end up hidden.
     */
    override fun onStatusChanged(statusBefore: Status, statusAfter: Status) {
        super.onStatusChanged(statusBefore, statusAfter)
        demarcationAnalysisView.validate()
        rootCauseView.validate()
        suspectProblemView.validate()
        // The analysis fields are only shown when going from demarcation back to assigned
        when (statusAfter) {
            is Status.Assigned -> when (statusBefore) {
                is Status.Demarcation -> {
                    demarcationAnalysisView.visibility = View.VISIBLE
                    rootCauseView.visibility = View.VISIBLE
                    suspectProblemView.visibility = View.VISIBLE
                    // Expanded so the newly shown fields are not cut off below the fold.
                    sheetState = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> {
                    demarcationAnalysisView.visibility = View.GONE
                    rootCauseView.visibility = View.GONE
                    suspectProblemView.visibility = View.GONE
                }
            }
            else -> {
                demarcationAnalysisView.visibility = View.GONE
                rootCauseView.visibility = View.GONE
                suspectProblemView.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * The ticket is stored in its details form in the arguments bundle, so it comes back when
         * the fragment is recreated.
         */
        fun newInstance(ticket: Ticket): ChangeTicketServiceStatusSheet {
            val args = bundleOf(
                "extra_ticket" to ticket.toDetails()
            )
            val fragment = ChangeTicketServiceStatusSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
