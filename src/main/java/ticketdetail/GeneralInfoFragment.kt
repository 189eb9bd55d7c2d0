/*
 * Shows a ticket's general details, status, impact, severity, creator and work-order summary in
 * bound form fields, and sends the user's edits back to the shared ticket view model.
 * onTicketBound copies a Ticket2 into the fields, turning each of status, impact and severity into
 * a single preselected chip, or no chip when the value is null. onEditModeChanged switches every
 * field between viewing and editing. setupContent wires four expandable sections, sets a status
 * filter that is rebuilt on demand, and starts one collector per editable field. Each collector
 * turns a change into an EditField action that writes the new value into the ticket being edited.
 */
package ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.GeneralInfoIncidentEventBinding
import id.mit.cts.data.Status2
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSeverity
import id.mit.cts.ui.view.SelectionChipItem
import id.mit.cts.ui.view.SelectionFormView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import app.ticket2.Ticket2
import app.dialog.ExpandableBinder

/**
 * Tampilkan data dasar ticket: nomor tiket, tipe, status, judul, deskripsi, summary,
 * impact, severity, dan data creator.
 * Status, impact, dan severity memakai selection form berbasis chip.
 */
class GeneralInfoFragment : BaseTicketDetailFragment<GeneralInfoIncidentEventBinding>() {
    companion object {
        fun createInstance() = GeneralInfoFragment()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): GeneralInfoIncidentEventBinding {
        // Inflates with the fragment's own layoutInflater property rather than the inflater
        // parameter, and with attachToRoot false so the view is returned unattached.
        return GeneralInfoIncidentEventBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The base class gets its assignee and organization pickers through these two overrides; the
     * organization picker here is the assignee group field.
     */
    override fun getAssigneeView(): SelectionFormView {
        return binding.assigneeField
    }

    override fun getOrganizationView(): SelectionFormView {
        return binding.assigneeGroupField
    }

    // Batasi pilihan status ke transisi yang current atau next-nya sama dengan status saat ini.
    private fun GeneralInfoIncidentEventBinding.buildStatusFilter(): List<SelectionFilter> {
        // Example: if the selected status code is "OPEN", the result is one OR filter on "status"
        // with children current == "OPEN" and next == "OPEN". statusField.value must hold at least
        // one item, because first() throws on an empty list.
        return listOf(SelectionFilter("status", SelectionOperator.OR).apply {
            val currentStatusCode = statusField.value.first().code
            children = listOf(
                SelectionFilter(
                    property = "current",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = currentStatusCode
                },
                SelectionFilter(
                    property = "next",
                    operator = SelectionOperator.EQUAL
                ).apply {
                    stringValue = currentStatusCode
                }
            )
        })
    }

    /**
     * super runs first, then the ticket values are copied into this fragment's fields.
     */
    override fun onTicketBound(ticket: Ticket2) {
        super.onTicketBound(ticket)

        binding.apply {
            ticketNumberField.setValue(ticket.number)
            ticketTypeField.setValue(ticket.type.name)
            // listOfNotNull gives an empty chip list when the status is null, otherwise exactly
            // one chip marked selected, with the numeric id turned into a string.
            statusField.setVisibleChipSelectionList(listOfNotNull(ticket.status?.let { status ->
                SelectionChipItem(
                    id = status.id.toString(),
                    code = status.code,
                    name = status.name,
                    isSelected = true
                )
            }))
            titleField.setValue(ticket.title)
            descriptionField.setValue(ticket.description)
            summaryField.setValue(ticket.summary)
            impactField.setVisibleChipSelectionList(listOfNotNull(ticket.impact?.let { impact ->
                SelectionChipItem(
                    id = impact.id.toString(),
                    code = impact.code,
                    name = impact.name,
                    isSelected = true
                )
            }))
            severityField.setVisibleChipSelectionList(listOfNotNull(ticket.severity?.let { severity ->
                SelectionChipItem(
                    id = severity.id.toString(),
                    code = severity.code,
                    name = severity.name,
                    isSelected = true
                )
            }))
            userCreatorField.setValue(ticket.creator.getName())
            // A creator without a role passes null to setValue through the safe call.
            roleCreatorField.setValue(ticket.creator.getRole()?.itemName)
        }
    }

    /**
     * Every field follows the same flag; whether a field such as the ticket number really becomes
     * editable is up to that field's own editMode handling.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        super.onEditModeChanged(isEditMode)

        binding.apply {
            ticketNumberField.editMode = isEditMode
            ticketTypeField.editMode = isEditMode
            statusField.editMode = isEditMode
            statusRemarkField.editMode = isEditMode
            // statusRemarkField is the only field refreshed after its mode changes.
            statusRemarkField.refresh()
            titleField.editMode = isEditMode
            descriptionField.editMode = isEditMode
            summaryField.editMode = isEditMode
            impactField.editMode = isEditMode
            severityField.editMode = isEditMode
            userCreatorField.editMode = isEditMode
            roleCreatorField.editMode = isEditMode
            workOrderSummaryField.editMode = isEditMode
        }
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun setupContent() {
        super.setupContent()

        binding.apply {
            // Each of the four bind calls pairs a header, its collapsible content and its
            // indicator icon, and the following subtitle takes its summary from that same content
            // view.
            ExpandableBinder.bind(
                headerView = generalInfoHeader,
                contentView = generalInfoExpandable,
                iconView = generalInfoIndicator
            )

            generalInfoSubtitle.setSummaryText(generalInfoExpandable)

            ExpandableBinder.bind(
                headerView = assigneeDetailHeader,
                contentView = assigneeDetailExpandable,
                iconView = assigneeDetailIndicator
            )

            assigneeSubtitle.setSummaryText(assigneeDetailExpandable)

            ExpandableBinder.bind(
                headerView = creatorDetailHeader,
                contentView = creatorDetailExpandable,
                iconView = creatorDetailIndicator
            )

            creatorSubtitle.setSummaryText(creatorDetailExpandable)

            ExpandableBinder.bind(
                headerView = workOrderSummaryHeader,
                contentView = workOrderSummaryExpandable,
                iconView = workOrderSummaryIndicator
            )

            workOrderSummarySubtitle.setSummaryText(workOrderSummaryExpandable)

            // A lambda is stored rather than a list, so the filter is rebuilt from the status
            // selected when the field asks for it, not from the status at setup time.
            statusField.selectionFilter = {
                buildStatusFilter()
            }
        }

        // Collectors run in the view's lifecycle scope and repeatOnLifecycle restarts them each
        // time the view reaches STARTED and cancels them when it stops. Each field gets its own
        // child launch because collectLatest suspends for as long as its flow runs, so collecting
        // the fields one after another would block the later ones.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops the handling of an older value when a newer one arrives.
                    // The status is written only when exactly one chip is selected and its tag is
                    // a Status2. With zero or several chips singleOrNull yields null, and
                    // return@EditField leaves the status unchanged.
                    binding.statusField.changeEvent.collectLatest { newValue ->
                        viewModel.actionHandler(
                            SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                fieldName = binding.statusField.name,
                                action = {
                                    status = newValue.singleOrNull()?.tag as? Status2 ?: return@EditField
                                }
                            )
                        )
                    }
                }
                launch {
                    // Text fields pass their value straight through, so an empty string replaces
                    // the remark as well.
                    binding.statusRemarkField.changeEvent.collectLatest { newValue ->
                        viewModel.actionHandler(
                            SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                fieldName = binding.statusRemarkField.name,
                                action = {
                                    statusRemark = newValue
                                }
                            )
                        )
                    }
                }
                launch {
                    binding.descriptionField.changeEvent.collectLatest { newValue ->
                        viewModel.actionHandler(
                            SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                fieldName = binding.descriptionField.name,
                                action = {
                                    description = newValue
                                }
                            )
                        )
                    }
                }
                launch {
                    binding.summaryField.changeEvent.collectLatest { newValue ->
                        viewModel.actionHandler(
                            SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                fieldName = binding.summaryField.name,
                                action = {
                                    summary = newValue
                                }
                            )
                        )
                    }
                }
                launch {
                    // Only the first selected chip is used, and an empty selection leaves the
                    // impact unchanged. The chip id is parsed back to a number: "5" gives 5, while
                    // a non-numeric id such as "null" gives null.
                    binding.impactField.changeEvent.collectLatest { newValue ->
                        viewModel.actionHandler(
                            SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                fieldName = binding.impactField.name,
                                action = {
                                    val selected = newValue.firstOrNull() ?: return@EditField
                                    impact = 
                                        TicketImpact(
                                            selected.id.toIntOrNull(),
                                            selected.code,
                                            selected.name
                                        )
                                    
                                }
                            )
                        )
                    }
                }
                launch {
                    // Severity is rebuilt from the first selected chip in the same way as impact,
                    // with the same id parsing and the same empty-selection case.
                    binding.severityField.changeEvent.collectLatest { newValue ->
                        viewModel.actionHandler(
                            SharedTicketDetailViewModel.TicketDetailAction.EditField(
                                fieldName = binding.severityField.name,
                                action = {
                                    val selected = newValue.firstOrNull() ?: return@EditField
                                    severity = 
                                        TicketSeverity(
                                            selected.id.toIntOrNull(),
                                            selected.code,
                                            selected.name
                                        )
                                    
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
