/*
 * Adds resolution and workaround text-area fields to the base resolution screen, fills them from
 * each bound ticket, switches their edit mode with the screen, and forwards user edits to the
 * shared view model. setupContent must run before onTicketBound or onEditModeChanged, because
 * those use the lateinit fields it assigns. While the view is at least started, each field's
 * change flow is collected and turned into an EditField action that writes the new text into the
 * matching ticket property.
 */
package id.mit.cts.ticketdetail.problem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import id.mit.cts.ui.view.EditTextAreaFormView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ticket2.Ticket2 as Ticket
import app.res2.StringResources
import ticketdetail.ResolutionFragment
import ticketdetail.SharedTicketDetailViewModel

class ResolutionProblemFragment : ResolutionFragment() {
	/**
	 * Both fields are assigned only in setupContent, so reading them earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var formResolution: EditTextAreaFormView
	private lateinit var formWorkaround: EditTextAreaFormView

	override fun onTicketBound(ticket: Ticket) {
		super.onTicketBound(ticket)
		formResolution.setValue(ticket.resolution)
		formWorkaround.setValue(ticket.workaround)
	}

	override fun onEditModeChanged(isEditMode: Boolean) {
		super.onEditModeChanged(isEditMode)
		formResolution.editMode = isEditMode
		formWorkaround.editMode = isEditMode
	}

	override fun setupContent() {
		super.setupContent()
		with(EditTextAreaFormView(requireContext(), getString(StringResources.cts_field_resolution))) {
			binding.formContainer.addView(this)
			formResolution = this
		}
		with(EditTextAreaFormView(requireContext(), getString(StringResources.cts_field_workOder))) {
			binding.formContainer.addView(this)
			formWorkaround = this
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// Forward every field change to the shared view model while the fragment is started
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// The view and handler are read into locals when each started period begins, and
				// both collectors use those values. repeatOnLifecycle cancels both collectors on
				// stop and launches them again on the next start.
				val resolutionView = formResolution
				val resolutionHandler = viewModel.actionHandler
				launch {
					val changeEvent = resolutionView.changeEvent
					val name = resolutionView.name
					changeEvent.collectLatest { value ->
						resolutionHandler(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) { resolution = value })
					}
				}

				val workaroundView = formWorkaround
				val workaroundHandler = viewModel.actionHandler
				launch {
					val changeEvent = workaroundView.changeEvent
					val name = workaroundView.name
					changeEvent.collectLatest { value ->
						workaroundHandler(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) { workaround = value })
					}
				}
			}
		}
	}


	companion object Factory {
		fun create(): ResolutionProblemFragment = ResolutionProblemFragment()
	}
}
