/*
 * Adds three free-text ticket fields to the status-change bottom sheet: demarcation analysis, root
 * cause and suspect problem. Each field's edits are written into the view model's mutable ticket,
 * and an edit event is then emitted. Edit mode is passed on to the three fields. A status change
 * shows the fields only for the Demarcation-to-Assigned transition. Instances are built through
 * newInstance, which stores the ticket details in the fragment arguments.
 */
package ticketmenu

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding3.ChangeTicketStatusBinding
import id.mit.cts.data.Status2 as Status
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

class ChangeTicketServiceStatusSheet: ChangeTicketStatusBottomSheetDialogFragment() {

    /**
     * Each field view is created and appended to the form on first access, so the order in which
     * the three are first touched decides their order in the form.
     */
    private val demarcationAnalysisView by lazy {
        EditTextAreaFormView(
            requireContext(),
            getString(R.string.cts_field_demarcationAnalysis),
        ).also { viewBinding.addFormView(it) }.apply {
            // This gives the analysis text area a two-line minimum height even when it is empty.
            setMinLines(2)
        }
    }

    private val rootCauseView by lazy {
        EditTextFormView(
            requireContext(),
            getString(R.string.cts_field_rootCause),
        ).also { viewBinding.addFormView(it) }
    }

    private val suspectProblemView by lazy {
        EditTextFormView(
            requireContext(),
            getString(R.string.cts_field_suspectProblem),
        ).also { viewBinding.addFormView(it) }
    }

    override fun ChangeTicketStatusBinding.bindExtraState(
        coroutineScope: CoroutineScope,
        accept: (TicketUpdateViewModel.TicketAction)->Unit,
    ) {
        // Takes a local copy of the view model property, so every collector below works with the
        // same reference.
        val viewModel = viewModel
        demarcationAnalysisView.let { valueView ->
            coroutineScope.launch {
                // With collectLatest, a newer value cancels a still-suspended emit for the
                // previous one. The ticket field is still set before each emit, so the last typed
                // value always ends up in the ticket.
                valueView.changeEvent
                    .collectLatest { demarcationAnalysis ->
                        viewModel.mutableTicket.value.demarcationAnalysis = demarcationAnalysis
                        // The event carries the field's name and the UI state read at emit time,
                        // after the ticket has been mutated.
                        viewModel.editEventChannel.emit(
                            TicketUpdateViewModel.EditEvent(
                                valueView.name,
                                ticket = viewModel.uiState.value
                            )
                        )
                    }
            }
        }
        // This works the same as the demarcation analysis collector, but writes rootCause.
        rootCauseView.let { valueView ->
            coroutineScope.launch {
                valueView.changeEvent
                    .collectLatest { rootCause ->
                        viewModel.mutableTicket.value.rootCause = rootCause
                        viewModel.editEventChannel.emit(
                            TicketUpdateViewModel.EditEvent(
                                valueView.name,
                                ticket = viewModel.uiState.value
                            )
                        )
                    }
            }
        }
        // This works the same as the collectors above, but writes suspectProblem.
        suspectProblemView.let { valueView ->
            coroutineScope.launch {
                valueView.changeEvent
                    .collectLatest { suspectProblem ->
                        viewModel.mutableTicket.value.suspectProblem = suspectProblem
                        viewModel.editEventChannel.emit(
                            TicketUpdateViewModel.EditEvent(
                                valueView.name,
                                ticket = viewModel.uiState.value
                            )
                        )
                    }
            }
        }
    }

    /**
     * The base class handles its own views first; the three extra fields then follow the same
     * flag.
     */
    override fun setEditMode(isEditMode: Boolean) {
        super.setEditMode(isEditMode)
        demarcationAnalysisView.editMode = isEditMode
        rootCauseView.editMode = isEditMode
        suspectProblemView.editMode = isEditMode
    }

    override fun onStatusChanged(statusBefore: Status, statusAfter: Status) {
        super.onStatusChanged(statusBefore, statusAfter)
        // All three fields are validated on every status change, before visibility is decided,
        // including fields that are about to be hidden.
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
                    // Expanding the sheet makes room for the three fields that just became
                    // visible, for example when Demarcation becomes Assigned.
                    setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                }
                else -> {
                    // Reaching Assigned from any status other than Demarcation, for example from
                    // Assigned itself, hides the fields.
                    demarcationAnalysisView.visibility = View.GONE
                    rootCauseView.visibility = View.GONE
                    suspectProblemView.visibility = View.GONE
                }
            }
            else -> {
                // Any target status other than Assigned hides the fields, whatever the previous
                // status was.
                demarcationAnalysisView.visibility = View.GONE
                rootCauseView.visibility = View.GONE
                suspectProblemView.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * The ticket is stored as its toDetails form under the "extra_ticket" key, which the base
         * sheet is expected to read back from its arguments.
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
