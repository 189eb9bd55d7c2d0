/*
 * A bottom sheet that resolves a ticket through five editable fields: resolution action, three
 * chained categories and root cause. The ticket number is also shown. Category 2 and category 3
 * narrow their choices with filters built from the ids of the categories selected above them. The
 * latest form states of all five fields are combined, and confirm is enabled only when every one
 * of them is Dismissed. resultFlow then sends resolveTicket with the current values.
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
import app.common.Quintuple
import app.common.UiMessage
import app.res2.StringResources
import app.res2.StyleIds
import app.ticket2.EmptyObject
import app.ticket2.Ticket2
import app.ui.binding3.ResolutionDialogBinding
import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import viewmodels.TicketTypeViewModelFactory

class ResolutionBottomSheet : WfmBottomSheetDialogFragment<ResolutionDialogBinding>() {
	private val viewModel: TicketActionViewModel by viewModels(factoryProducer = { TicketTypeViewModelFactory(getTicketData(), this) })

	override fun getTheme(): Int = StyleIds.CtsBottomSheet_KeyboardFix_Theme

	/**
	 * Built again on every read from the current field values. Every field is required, so confirm
	 * (the only reader) is enabled only once each category holds a selection for first().
	 */
	override val resultFlow: Flow<ApiResult<EmptyObject>>
		get() = viewModel.resolveTicket(
			ticket,
			resolution = viewBinding.resolutionActionField.getValue(),
			resolutionCat1 = viewBinding.category1Field.value.first().name,
			resolutionCat2 = viewBinding.category2Field.value.first().name,
			resolutionCat3 = viewBinding.category3Field.value.first().name,
			rootCause = viewBinding.rootCauseField.getValue(),
		)

	override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ResolutionDialogBinding
		= ResolutionDialogBinding.inflate(inflater, container, false)

	/**
	 * Returns the height it is given unchanged, so the sheet uses the full expanded height passed
	 * in.
	 */
	override fun computeExpandedHeight(expandedHeight: Int): Int = expandedHeight

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.buttonConfirm.buttonText = getString(StringResources.cts_set_resolution)
		contentBinding.title.text = getString(StringResources.cts_submit)
		viewBinding.apply {
			resolutionActionField.editMode = true
			category1Field.editMode = true
			category2Field.editMode = true
			category3Field.editMode = true
			rootCauseField.editMode = true
			// The ticket number field is not put in edit mode and is not part of the combined form
			// state, so it never affects the button.
			ticketNumberField.setValue(ticket.number)

			// Category 2 choices depend on the selected category 1
			category2Field.selectionFilter = {
				listOf(
					SelectionFilter("refId1", SelectionOperator.EQUAL).apply {
						// The lambda reads category 1 each time the filter is requested, so it
						// always uses the current selection. firstOrNull gives a null value when
						// nothing is selected, where first() would throw.
						stringValue = category1Field.value.firstOrNull()?.id
					}
				)
			}

			// Category 3 choices depend on the selected categories 1 and 2
			category3Field.selectionFilter = {
				SelectionFilter("refId1", SelectionOperator.EQUAL).apply {
					// For example, if category 1 has id "A" and category 2 has id "B", the result
					// is two EQUAL filters, refId1 = "A" and refId2 = "B". Both must match for a
					// choice to be offered.
					stringValue = category1Field.value.firstOrNull()?.id
				}.let {
					listOf(
						it,
						SelectionFilter("refId2", SelectionOperator.EQUAL).apply {
							stringValue = category2Field.value.firstOrNull()?.id
						}
					)
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// combine emits nothing until each of the five flows has emitted once. After that
				// it emits the latest value of every flow whenever any one of them changes, and
				// ::Quintuple packs the five values in field order.
				combine(
					viewBinding.resolutionActionField.getFormState(),
					viewBinding.category1Field.formState,
					viewBinding.category2Field.formState,
					viewBinding.category3Field.formState,
					viewBinding.rootCauseField.getFormState(),
					::Quintuple
				).collect {
					// A single field that is not Dismissed turns the button off. For example, four
					// Dismissed states and any other state in category 2 give false.
					setButtonEnabled(
						it.first is UiMessage.Dismissed
							&& it.second is UiMessage.Dismissed
							&& it.third is UiMessage.Dismissed
							&& it.fourth is UiMessage.Dismissed
							&& it.fifth is UiMessage.Dismissed
					)
				}
			}
		}

	}

	companion object {
		/**
		 * As with the other sheets, bundleOf throws IllegalArgumentException if Ticket2 is not a
		 * type a Bundle can hold.
		 */
		fun newInstance(ticket: Ticket2): ResolutionBottomSheet = ResolutionBottomSheet().apply {
			arguments = bundleOf(
				"extra_ticket" to ticket
			)
		}
	}
}
