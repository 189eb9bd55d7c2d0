/*
 * Shows a ticket's dates and system information in two collapsible sections, and lets three of the
 * date fields be edited. When the base class binds a ticket, onTicketBound writes each formatted
 * timestamp into its form field. onEditModeChanged unlocks only the workaround, known-error and
 * resolution dates. While the view is at least started, setupContent collects each editable
 * field's change events and sends them to the shared view model as EditField actions, which parse
 * the text back into a date. Formatting and parsing both go through formatDate(), so a typed value
 * has to match the pattern used for display.
 */
package id.mit.cts.ticketdetail.problem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.DateInformationBinding
import app.dialog.setupExpandable as bindExpandable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ticket2.Ticket2
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import ticketdetail.setSummaryText

class DateFragment : BaseTicketDetailFragment3<DateInformationBinding>() {
    companion object {
        /**
         * Takes no arguments, so no Bundle is set; the ticket arrives later through onTicketBound.
         */
        fun create(): DateFragment {
            return DateFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DateInformationBinding {
        // attachToParent is false because the fragment system attaches the returned view to the
        // container itself.
        return DateInformationBinding.inflate(inflater, container, false)
    }


    override fun onTicketBound(ticket: Ticket2) {
        // Each nullable timestamp is formatted only when present; a null time passes null straight
        // to setValue.
        binding.formStartTime.setValue(ticket.startTime?.let { formatDate().format(it) })
        binding.formAssignTime.setValue(ticket.assignedTime?.let { formatDate().format(it) })

        binding.formInvestigationTime.setValue(ticket.investigationTime?.let { formatDate().format(it) })
        binding.formCorrectionTime.setValue(ticket.correctionTime?.let { formatDate().format(it) })

        binding.formWorkaroundDeterminedOn.setValue(ticket.workaroundDeterminedTime?.let { formatDate().format(it) })
        binding.formKnownErrorCreatedOn.setValue(ticket.knownErrorCreatedTime?.let { formatDate().format(it) })
        binding.formResolutionDeterminedOn.setValue(ticket.resolutionDeterminedTime?.let { formatDate().format(it) })

        binding.formClearedTime.setValue(ticket.clearedTime?.let { formatDate().format(it) })
        // creator and createdDate are read without null checks, unlike lastUpdatedUser and
        // lastUpdatedTime, which may be null.
        binding.formSubmitter.setValue(ticket.creator.getName())
        binding.formSubmitDate.setValue(formatDate().format(ticket.createdDate))
        binding.formLastModificationBy.setValue(ticket.lastUpdatedUser?.getName())
        binding.formLastModifiedDate.setValue(ticket.lastUpdatedTime?.let { formatDate().format(it) })
    }

    /**
     * These are the same three fields that get change collectors in setupContent; every other
     * field stays read-only in either mode.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        binding.formWorkaroundDeterminedOn.editMode = isEditMode
        binding.formKnownErrorCreatedOn.editMode = isEditMode
        binding.formResolutionDeterminedOn.editMode = isEditMode
    }

    /**
     * Each header toggles its own expandable container and indicator, and the subtitle beside it
     * summarises that same container.
     */
    override fun setupContent() {
        binding.containerDateInformationHeader.bindExpandable(
            binding.expandableDateInformation,
            binding.expandableIndicatorDateInformation
        )

        binding.textSubtitleDateInformation.setSummaryText(binding.expandableDateInformation)

        binding.containerSystemInformationHeader.bindExpandable(
            binding.expandableSystemInformation,
            binding.expandableIndicatorSystemInformation
        )

        binding.textSubtitleSystemInformation.setSummaryText(binding.expandableSystemInformation)

        // repeatOnLifecycle cancels the collectors when the view drops below STARTED and
        // relaunches them when it starts again, so edits are only forwarded while the view is
        // visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each editable date field pushes its parsed value to the shared view model
                launch {
                    // collectLatest drops work on an older value once a newer one arrives. The
                    // action lambda runs with the edited object as receiver and assigns the parsed
                    // date to its property. The cast assumes each event carries a String.
                    binding.formWorkaroundDeterminedOn.changeEvent.collectLatest { v ->
                        viewModel.actionHandler(
                            TicketDetailAction.EditField(
                                fieldName = binding.formWorkaroundDeterminedOn.name,
                                action = { workaroundDeterminedTime = formatDate().parse(v as String) }
                            )
                        )
                    }
                }

                launch {
                    binding.formKnownErrorCreatedOn.changeEvent.collectLatest { v ->
                        viewModel.actionHandler(
                            TicketDetailAction.EditField(
                                fieldName = binding.formKnownErrorCreatedOn.name,
                                action = { knownErrorCreatedTime = formatDate().parse(v as String) }
                            )
                        )
                    }
                }

                launch {
                    binding.formResolutionDeterminedOn.changeEvent.collectLatest { v ->
                        viewModel.actionHandler(
                            TicketDetailAction.EditField(
                                fieldName = binding.formResolutionDeterminedOn.name,
                                action = { resolutionDeterminedTime = formatDate().parse(v as String) }
                            )
                        )
                    }
                }
            }
        }
    }
}
