package id.mit.cts.ticketdetail.problem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import common.formatDate
import app.ui.binding3.DateInformationBinding
import dialog.bindExpandable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ticket2.Ticket2
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import ticketdetail.setSummaryText

class DateFragment : BaseTicketDetailFragment3<DateInformationBinding>() {
    companion object {
        fun create(): DateFragment {
            return DateFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DateInformationBinding {
        // Passing false leaves attaching the view to the fragment machinery; inflating with true
        // would add it to the container twice.
        return DateInformationBinding.inflate(inflater, container, false)
    }


    /**
     * A null timestamp or activityLog sets the field value to null instead of formatting.
     * expectedAt and timeline are read without a null check.
     */
    override fun onTicketBound(ticket: Ticket2) {
        binding.formStartTime.value = ticket.resolvedAt?.formatDate(dateFormat)
        binding.formAssignTime.value = ticket.deadlineAt?.formatDate(dateFormat)

        binding.formInvestigationTime.value = ticket.reopenedAt?.formatDate(dateFormat)
        binding.formCorrectionTime.value = ticket.acknowledgedAt?.formatDate(dateFormat)

        binding.formWorkaroundDeterminedOn.value = ticket.createdAt?.formatDate(dateFormat)
        binding.formKnownErrorCreatedOn.value = ticket.updatedAt?.formatDate(dateFormat)
        binding.formResolutionDeterminedOn.value = ticket.dueAt?.formatDate(dateFormat)

        binding.formClearedTime.value = ticket.startedAt?.formatDate(dateFormat)
        binding.formSubmitter.value = ticket.timeline.name
        binding.formSubmitDate.value = ticket.expectedAt.formatDate(dateFormat)
        binding.formLastModificationBy.value = ticket.activityLog?.name
        binding.formLastModifiedDate.value = ticket.closedAt?.formatDate(dateFormat)
    }

    /**
     * Only these three fields become editable, and they are also the only ones whose change events
     * are forwarded below.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        binding.formWorkaroundDeterminedOn.editMode = isEditMode
        binding.formKnownErrorCreatedOn.editMode = isEditMode
        binding.formResolutionDeterminedOn.editMode = isEditMode
    }

    override fun setupUI() {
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

        // Collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted on start, and it ends with the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each editable date field pushes its parsed value to the shared view model
                launch {
                    // collectLatest cancels handling of an earlier value when a newer one arrives.
                    // The cast and parse run only when the view model applies the modifier, not
                    // here.
                    binding.formWorkaroundDeterminedOn.changeEvent.collectLatest { v ->
                        sharedViewModel.actionHandler(
                            TicketDetailAction.EditField(
                                key = binding.formWorkaroundDeterminedOn.name,
                                modifier = { workAroundTime = dateFormat.parse(v as String) }
                            )
                        )
                    }
                }

                launch {
                    binding.formKnownErrorCreatedOn.changeEvent.collectLatest { v ->
                        sharedViewModel.actionHandler(
                            TicketDetailAction.EditField(
                                key = binding.formKnownErrorCreatedOn.name,
                                modifier = { knownErrorCreatedTime = dateFormat.parse(v as String) }
                            )
                        )
                    }
                }

                launch {
                    binding.formResolutionDeterminedOn.changeEvent.collectLatest { v ->
                        sharedViewModel.actionHandler(
                            TicketDetailAction.EditField(
                                key = binding.formResolutionDeterminedOn.name,
                                modifier = { resolutionDeterminedTime = dateFormat.parse(v as String) }
                            )
                        )
                    }
                }
            }
        }
    }
}
