/*
 * Shows and edits the general information of a service ticket inside the ticket detail screen.
 * When a ticket is bound, its fields are copied into the form views, and optional single values
 * become chip lists with zero or one item. setupContent runs the other way: each editable form's
 * change events become EditField actions sent to the shared view model, which edits the ticket.
 * The status picklist narrows its choices by the status code currently selected in the same form,
 * and onEditModeChanged switches every form between display and edit mode together.
 */
package id.mit.cts.ticketdetail.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.setupExpandable as bindExpandable
import app.ticket2.Ticket2
import app.ui.binding3.ServiceGeneralInfoBinding
import id.mit.cts.data.Status2
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSeverity
import id.mit.cts.ui.view.SelectionChipItem
import id.mit.cts.ui.view.SelectionFormView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import ticketdetail.BaseTicketDetailFragment
import ticketdetail.SharedTicketDetailViewModel
import ticketdetail.setSummaryText

class GeneralInfoServiceFragment : BaseTicketDetailFragment<ServiceGeneralInfoBinding>() {

    companion object {

        /**
         * Factory that takes no arguments, so every instance is built the same way.
         */
        fun create() = GeneralInfoServiceFragment()

        // Status picklist filter: matches on the code of the currently selected status
        private fun buildStatusFilter(binding: ServiceGeneralInfoBinding): List<SelectionFilter> {
            // Builds a single OR group, so a status option matches when either its "current" or
            // its "next" field equals the selected code. For a selected code "OPEN" the result is
            // status OR (current = OPEN, next = OPEN). first() throws NoSuchElementException when
            // formStatus holds no value, so the picklist expects a status to be selected already.
            val groupFilter = SelectionFilter("status", SelectionOperator.OR)

            val status = binding.formStatus.value.first().code
            val filterCurrent = SelectionFilter("current", SelectionOperator.EQUAL)
                .also { it.stringValue = status }
            val filterNext = SelectionFilter("next", SelectionOperator.EQUAL)
                .also { it.stringValue = status }

            groupFilter.children = listOf(filterCurrent, filterNext)

            return listOf(groupFilter)
        }
    }

    /**
     * super runs before any form is filled. Absent parent, status, impact or severity values give
     * an empty chip list through listOfNotNull, so the form shows nothing instead of a blank chip.
     */
    override fun onTicketBound(ticket: Ticket2) {
        super.onTicketBound(ticket)
        binding.formTicketNumber.setValue(ticket.number)
        binding.formParentTicketNumber.setVisibleChipSelectionList(
            listOfNotNull(ticket.parentTicketNumber?.let { SelectionChipItem(it, it, it, true) })
        )
        binding.formChildTicketNumber.setVisibleChipSelectionList(
            ticket.childTicketNumber.mapNotNull {
                it?.let { SelectionChipItem(it, it, it, true) }
            }
        )
        binding.formStatus.setVisibleChipSelectionList(
            listOfNotNull(
                ticket.status?.let {
                    // The numeric id is stored as a string here; the impact and severity
                    // collectors below parse it back with toIntOrNull.
                    SelectionChipItem(
                        it.id.toString(),
                        it.code,
                        it.name,
                        true
                    )
                }
            )
        )
        binding.formDescription.setValue(ticket.description)
        binding.formSummary.setValue(ticket.summary)
        binding.formImpact.setVisibleChipSelectionList(
            listOfNotNull(
                ticket.impact?.let {
                    SelectionChipItem(
                        it.id.toString(),
                        it.code,
                        it.name,
                        true
                    )
                }
            )
        )
        binding.formSeverity.setVisibleChipSelectionList(
            listOfNotNull(
                ticket.severity?.let {
                    SelectionChipItem(
                        it.id.toString(),
                        it.code,
                        it.name,
                        true
                    )
                }
            )
        )
        binding.formPerwiraJaga.setValue(ticket.perwiraJaga)
        binding.formUserCreator.setValue(ticket.creator.getName())
        binding.formRoleCreator.setValue(ticket.creator.getRole()?.itemName)
    }

    override fun onEditModeChanged(isEditMode: Boolean) {
        super.onEditModeChanged(isEditMode)
        binding.formTicketNumber.editMode = isEditMode
        binding.formParentTicketNumber.editMode = isEditMode
        binding.formChildTicketNumber.editMode = isEditMode
        binding.formStatus.editMode = isEditMode
        binding.formStatusRemark.editMode = isEditMode
        // Validation runs after editMode is assigned, so the remark is checked against the new
        // mode.
        binding.formStatusRemark.validate()
        binding.formDescription.editMode = isEditMode
        binding.formSummary.editMode = isEditMode
        binding.formImpact.editMode = isEditMode
        binding.formSeverity.editMode = isEditMode
        binding.formUserCreator.editMode = isEditMode
        binding.formRoleCreator.editMode = isEditMode
        binding.formPerwiraJaga.editMode = isEditMode
        binding.formWorkOrderSummary.editMode = isEditMode
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun setupContent() {
        super.setupContent()

        // Copies the binding into a local value so the selectionFilter lambda and the collectors
        // capture this exact binding object.
        val binding = binding
        binding.containerGeneralInfoHeader.bindExpandable(
            binding.expandableGeneralInfo,
            binding.indicatorGeneralInfo
        )
        binding.textSubtitleGeneralInfo.setSummaryText(binding.expandableGeneralInfo)

        binding.containerCreatorDetailHeader.bindExpandable(
            binding.expandableCreatorDetail,
            binding.indicatorCreatorDetail
        )
        binding.textSubtitleCreatorDetail.setSummaryText(binding.expandableCreatorDetail)

        binding.containerAssigneeDetailHeader.bindExpandable(
            binding.expandableAssigneeDetail,
            binding.indicatorAssigneeDetail
        )
        binding.textSubtitleAssigneeDetail.setSummaryText(binding.expandableAssigneeDetail)

        binding.containerWorkOrderSummaryHeader.bindExpandable(
            binding.expandableWorkOrderSummary,
            binding.indicatorWorkOrderSummary
        )
        binding.textSubtitleWorkOrderSummary.setSummaryText(binding.expandableWorkOrderSummary)

        // The lambda is evaluated each time the picklist asks for a filter, so it always reflects
        // the status selected at that moment.
        binding.formStatus.selectionFilter = {
            buildStatusFilter(binding)
        }

        // Collection is tied to the view lifecycle. repeatOnLifecycle cancels every collector when
        // the view drops below STARTED and relaunches them when it is started again. Each field
        // gets its own child launch because collectLatest never returns, so collecting two flows
        // one after another in the same coroutine would never reach the second.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    binding.formParentTicketNumber.run {
                        // collectLatest cancels the handling of an earlier value if a newer one
                        // arrives first. Inside run, name is the form view's field name, used to
                        // tag the EditField action.
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // Only the first chip counts. An empty selection gives null,
                                    // so the ticket's parent number is left unchanged rather than
                                    // cleared.
                                    it.firstOrNull()?.apply {
                                        parentTicketNumber = 
                                            code
                                        
                                    }
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formChildTicketNumber.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // Replaces the whole child list with the codes of all selected
                                    // chips, so removing every chip stores an empty list.
                                    childTicketNumber = it.map { it.code }
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formStatus.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // singleOrNull gives null for zero chips or for more than one.
                                    // Together with the Status2 type check, the ticket status
                                    // changes only when exactly one chip is selected and its tag
                                    // carries a Status2.
                                    val status = it.singleOrNull()?.tag
                                    if (status is Status2) {
                                        this.status = status
                                    }
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formStatusRemark.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // The remark text is stored as it arrives, with no trimming or
                                    // null handling here.
                                    statusRemark = it
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formDescription.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    description = it
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formSummary.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    summary = it
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formImpact.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // Inside apply, id, code and name refer to the selected chip,
                                    // so the chip's name shadows the view's name. toIntOrNull
                                    // turns chip id "3" into 3 and a non-numeric id such as "abc"
                                    // into null. With no chip selected, the ticket's impact is
                                    // left as it was.
                                    it.firstOrNull()?.apply {
                                        impact = 
                                            TicketImpact(
                                                id.toIntOrNull(),
                                                code,
                                                name
                                            )
                                        
                                    }
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formSeverity.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // Severity is rebuilt from the first chip in the same way as
                                    // impact: the id is parsed with toIntOrNull, and an empty
                                    // selection leaves the existing severity untouched.
                                    it.firstOrNull()?.apply {
                                        severity = 
                                            TicketSeverity(
                                                id.toIntOrNull(),
                                                code,
                                                name
                                            )
                                        
                                    }
                                }
                            )
                        }
                    }
                }

                launch {
                    binding.formPerwiraJaga.run {
                        changeEvent.collectLatest {
                            viewModel.actionHandler(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // The text is assigned directly to the ticket's perwiraJaga
                                    // field.
                                    perwiraJaga = it
                                }
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Gives the base class the assignee picker from this layout.
     */
    override fun getAssigneeView(): SelectionFormView = binding.formAssignee

    /**
     * Gives the base class the assignee group picker as its organization view.
     */
    override fun getOrganizationView(): SelectionFormView = binding.formAssigneeGroup

    /**
     * Passing false for attachToParent leaves adding the inflated root to the container up to the
     * caller.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ServiceGeneralInfoBinding.inflate(layoutInflater, container, false)
}
