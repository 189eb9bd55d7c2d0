/*
 * A bottom sheet for adding a remark (work info) to one ticket. It shows the ticket number and an
 * editable remark field. The confirm button stays enabled only while the remark field's latest
 * form state is UiMessage.Dismissed. On confirm, resultFlow builds an addRemark request from the
 * ticket and the current remark text.
 */
package ticketmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.UiMessage
import app.res2.StringResources
import app.ticket2.EmptyObject
import app.ticket2.Ticket2
import app.ui.binding3.AddWorkInfoBinding
import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import viewmodels.TicketTypeViewModelFactory

/**
 * Code here creates this sheet through newInstance, so its arguments always hold the ticket under
 * "extra_ticket". The public no-arg constructor lets the fragment manager recreate the sheet.
 */
class AddWorkInfoBottomSheet : WfmBottomSheetDialogFragment<AddWorkInfoBinding>() {
	/**
	 * The viewModels delegate is lazy, so the factory lambda and getTicketData() run only on first
	 * access to viewModel, after the arguments bundle is in place.
	 */
	private val viewModel: TicketActionViewModel by viewModels(factoryProducer = { TicketTypeViewModelFactory(getTicketData(), this) })

	/**
	 * This is a getter, so each read calls addRemark again with the remark text as it is at that
	 * moment, not as it was when the sheet opened.
	 */
	override val resultFlow: Flow<ApiResult<EmptyObject>> get() = viewModel.addRemark(ticket, viewBinding.formRemark.getValue())

	override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AddWorkInfoBinding
		= AddWorkInfoBinding.inflate(inflater, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.buttonConfirm.buttonText = getString(StringResources.cts_submit)
		contentBinding.title.text = getString(StringResources.cts_ticketAction_addWorkInfo)

		viewBinding.formRemark.editMode = true
		viewBinding.formTicketNumber.setValue(ticket.number)

		// The submit button follows the state of the remark field
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection is cancelled when the view drops below STARTED and begins again on
			// restart, so the button is not updated while the sheet is stopped.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewBinding.formRemark.getFormState().collect {
					// Any state other than Dismissed disables the button.
					setButtonEnabled(it is UiMessage.Dismissed)
				}
			}
		}
	}

	companion object {
		/**
		 * bundleOf throws IllegalArgumentException unless Ticket2 is a type a Bundle can hold,
		 * such as Parcelable or Serializable.
		 */
		fun newInstance(ticket: Ticket2): AddWorkInfoBottomSheet = AddWorkInfoBottomSheet().apply {
			arguments = bundleOf(
				"extra_ticket" to ticket
			)
		}
	}
}
