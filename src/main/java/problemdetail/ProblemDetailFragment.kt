/*
 * Shows a ticket's investigation driver, vendor ticket number and affected regions in a
 * collapsible section, built on the base ticket detail fragment's hooks. onTicketBound copies
 * values from a Ticket2 into three forms, and onEditModeChanged switches all three between viewing
 * and editing. setupContent sends each form's change events back to the view model as EditField
 * actions named after the form, so data goes from ticket to forms and edits go from forms to view
 * model.
 */
package problemdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.setupExpandable
import app.ticket2.Ticket2
import app.ui.binding3.ProblemDetailBinding
import id.mit.cts.data.InvestigationDriver
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticketdetail.BaseTicketDetailFragment3
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import ticketdetail.setSummaryText

class ProblemDetailFragment :
    BaseTicketDetailFragment3<ProblemDetailBinding>() {
    companion object {
        fun create(): ProblemDetailFragment = ProblemDetailFragment()
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ProblemDetailBinding = ProblemDetailBinding.inflate(inflater, container, false)

    override fun setupContent() {
        with(binding) {
            // Collapsible problem detail section
            problemDetailHeader.setupExpandable(
                problemDetailExpandable,
                problemDetailIndicator
            )
            // The subtitle takes its summary from the expandable section it sits over.
            problemDetailSubtitle.setSummaryText(problemDetailExpandable)

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED and is cancelled when it
                // stops, so no edits are sent while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each form streams its changes to the view model as an edit-field action
                    launch {
                        investigationDriverForm.changeEvent.collectLatest { chips ->
                            viewModel.actionHandler(TicketDetailAction.EditField(
                                fieldName = investigationDriverForm.name
                            ) {
                                // Only the first chip is used, and an empty selection leaves the
                                // current driver as it is instead of clearing it.
                                chips.firstOrNull()?.let {
                                    investigationDriver = InvestigationDriver(code = it.code, name = it.name)
                                }
                            })
                        }
                    }
                    launch {
                        vendorTicketNumberForm.changeEvent.collectLatest { value ->
                            viewModel.actionHandler(TicketDetailAction.EditField(
                                fieldName = vendorTicketNumberForm.name
                            ) {
                                vendorTicketNumber = value
                            })
                        }
                    }
                    launch {
                        affectedRegionsForm.changeEvent.collectLatest { chips ->
                            viewModel.actionHandler(TicketDetailAction.EditField(
                                fieldName = affectedRegionsForm.name
                            ) {
                                // Only chip names are kept, so clearing every chip gives an empty
                                // list.
                                affectedRegions = chips.map { it.name }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onTicketBound(ticket: Ticket2) {
        with(binding) {
            // A ticket with no driver gives an empty list, and a ticket with a driver gives one
            // chip whose id is the driver's id as a string.
            investigationDriverForm.setVisibleChipSelectionList(listOfNotNull( ticket.investigationDriver?.let { driver ->
                SelectionChipItem(
                    id = driver.id.toString(),
                    code  = driver.code,
                    name  =  driver.name
                )
            } ))
            // A missing vendor ticket number is shown as an empty field.
            vendorTicketNumberForm.setValue(ticket.vendorTicketNumber ?: "")
            // Null regions are dropped, and each region string serves as the chip's id, code and
            // name, marked as selected. For example, ["North", null] gives one chip, "North".
            affectedRegionsList@ affectedRegionsForm.setVisibleChipSelectionList(ticket.affectedRegions.mapNotNull { region ->
                region?.let {
                    SelectionChipItem(
                        id = it,
                        code  = it,
                        name  = it,
                        isSelected = true
                    )
                }
            })
        }
    }

    /**
     * All three forms always share the same edit mode.
     */
    override fun onEditModeChanged(isEditMode: Boolean) {
        with(binding) {
            investigationDriverForm.editMode = isEditMode
            vendorTicketNumberForm.editMode = isEditMode
            affectedRegionsForm.editMode = isEditMode
        }
    }

}
