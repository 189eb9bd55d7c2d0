/*
 * Adds an editable text area for the ticket's action to the resolution form, fills it when a
 * ticket is bound, follows the screen's edit mode and sends each edit to the shared view model.
 * setupContent must run before onTicketBound or onEditModeChanged, because it creates the field
 * both of them use.
 */
package ticketdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.res2.StringResources
import app.ticket2.Ticket2
import id.mit.cts.ui.view.EditTextAreaFormView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class ResolutionActionFragment : ResolutionFragment() {
    companion object {
        fun newInstance(): ResolutionActionFragment = ResolutionActionFragment()
    }

    /**
     * Stays unset until setupContent runs, so touching it earlier throws.
     */
    private lateinit var formAction: EditTextAreaFormView

    override fun onTicketBound(ticket: Ticket2) {
        super.onTicketBound(ticket)
        // A ticket with no action shows an empty field.
        formAction.setValue(ticket.action ?: "")
    }

    override fun onEditModeChanged(isEditMode: Boolean) {
        super.onEditModeChanged(isEditMode)
        formAction.editMode = isEditMode
    }

    override fun setupContent() {
        super.setupContent()
        formAction = EditTextAreaFormView(
            requireContext(),
            getString(StringResources.cts_field_action)
        ).also { binding.formContainer.addView(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so edits made while stopped
            // are not forwarded.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val view = formAction
                viewModel.actionHandler.let {
                    launch {
                        // Forward every change of the field to the view model as an edit action
                        val changeEvent = view.changeEvent
                        val name = view.name
                        changeEvent.collect { value ->
                            it(
                                SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                                    // The lambda writes the collected value into the edited
                                    // ticket's action.
                                    action = value
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
