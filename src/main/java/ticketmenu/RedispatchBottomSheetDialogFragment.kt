/*
 * Presents a bottom sheet for choosing a user and organization to redispatch a ticket to, then
 * either submits the redispatch through the view model or hands the choice back to the caller as a
 * fragment result. onCreate reads the picker flag from the arguments, and onViewCreated then sets
 * the button label and title and wires the forms and submit button to view model flows. Picking a
 * user sends an InsertUser to the view model and, if no organization is chosen yet, an
 * InsertOrganization for that user's organization. Form update events rebuild the organization
 * forms, and the UI state enables or disables confirm. On confirm, picker mode posts a result and
 * dismisses, while normal mode defers to the base class.
 */
package ticketmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.ResultSheet
import app.common.assertNonNull
import app.res2.StringResources
import app.result.SingleUseValue
import app.ticket2.EmptyObject
import app.ticket2.Organization
import app.ticket2.Ticket2
import app.ticket2.User2
import app.ui.binding3.CtsDialogWithHeaderBinding
import app.ui.binding3.RedispatchBinding
import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import viewmodels.TicketTypeViewModelFactory
import ticketmenu.RedispatchBottomSheetViewModel.RedispatchUiState
import ticketmenu.RedispatchBottomSheetViewModel.FormUpdate
import ticketmenu.RedispatchBottomSheetViewModel.Insertion
import ticketmenu.RedispatchBottomSheetViewModel.Insertion.InsertOrganization
import ticketmenu.RedispatchBottomSheetViewModel.Insertion.InsertUser

class RedispatchBottomSheetDialogFragment: WfmBottomSheetDialogFragment<RedispatchBinding>() {

    companion object {

        /**
         * Packs the ticket and picker flag into the arguments; the "extra_is_selection_picker" key
         * must match the one onCreate reads.
         */
        fun newInstance(ticket: Ticket2, asPicker: Boolean = false): RedispatchBottomSheetDialogFragment {
            return RedispatchBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    "extra_ticket" to ticket,
                    "extra_is_selection_picker" to asPicker
                )
            }
        }

        /**
         * Registers a ResultSheet on the host fragment's childFragmentManager under
         * "request_key_redispatch", the same key onConfirmClick posts to. The first lambda unpacks
         * the user and organization with the same result keys, and either may arrive null. The
         * second lambda builds this sheet in picker mode.
         */
        fun createResultListener(ticket: Ticket2, fragment: Fragment,
                                 block: (User2?, Organization?)->Unit) = ResultSheet<Bundle>("request_key_redispatch", fragment.childFragmentManager, fragment,
            {
                block(it.getParcelable("result_key_redispatch_user"),
                    it.getParcelable("result_key_redispatch_organization"))
            },{
                newInstance(ticket, asPicker = true)
            }
        )
    }

    /**
     * Built by a factory that takes this fragment's ticket data and the fragment itself.
     */
    private val viewModel by viewModels<RedispatchBottomSheetViewModel> {
        TicketTypeViewModelFactory(getTicketData(), this)
    }

    /**
     * Set in onCreate, which runs before onViewCreated, so the button label chosen there sees the
     * final value.
     */
    private var isSelectionPicker = false

    override fun computeExpandedHeight(expandedHeight: Int): Int {
        return expandedHeight
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): RedispatchBinding {
        return RedispatchBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picker mode shows OK because it only returns the selection; otherwise the label is
        // Submit.
        binding.buttonConfirm.buttonText = getString(when {
            isSelectionPicker -> StringResources.cts_ok
            else -> StringResources.cts_submit
        })

        contentBinding.title.setText(getString(StringResources.cts_ticketAction_redispatch))

        bindForms(viewBinding, viewModel.uiState, viewModel.formFlow, viewModel.onInsert)
        bindSubmitButton(binding, viewModel.uiState)
    }

    private fun bindForms(formBinding: RedispatchBinding, redispatchUiState: StateFlow<RedispatchUiState>,
                          formStateEvent: SharedFlow<SingleUseValue<FormUpdate>>,
                          redispatchUiAction: (Insertion)->Unit) {
        formBinding.run {
            formTicketNumber.setValue(ticket.number)

            formUser.run {
                editMode = true
                // Because this is a lambda, the filters are rebuilt from the state value current
                // at the time of each call, not the value at bind time.
                selectionFilter = {
                    this@RedispatchBottomSheetDialogFragment.buildOrganizationFilters(redispatchUiState)
                }
            }

            // One Insertion callback serves both the user and organization parameters, since each
            // insertion type goes to the same view model action.
            bindUser(formBinding, redispatchUiState, redispatchUiAction, redispatchUiAction)
            bindOrganization(formBinding, redispatchUiState, formStateEvent, redispatchUiAction)
        }
    }

    private fun bindOrganization(formBinding: RedispatchBinding, redispatchUiState: StateFlow<RedispatchUiState>,
                                 formStateEvent: SharedFlow<SingleUseValue<FormUpdate>>,
                                 onOrganizationInserted: (InsertOrganization)->Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a form rebuild still in progress when a newer update arrives,
            // and flowWithLifecycle stops collection while the view is not started.
            formStateEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                formBinding.containerOrgForm.addOrganizationForms(viewLifecycleOwner, errorHandler, formBinding.formUser,
                    it, onOrganizationInserted)
            }
        }
    }

    private fun bindUser(formBinding: RedispatchBinding, redispatchUiState: StateFlow<RedispatchUiState>,
                         onUserInserted: (InsertUser)->Unit,
                         onOrganizationInserted: (InsertOrganization)->Unit) {

        viewLifecycleOwner.lifecycleScope.launch {
            formBinding.formUser.changeEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { items ->
                val user = items.firstOrNull()?.tag as? User2
                onUserInserted(InsertUser(user))
                // Preselect the user's organization when none has been chosen yet
                if (user != null && redispatchUiState.value.lastOrganization == null) {
                    // Inserts the user's organization at index 0 with an empty list; this only
                    // happens once the state shows no lastOrganization.
                    val insertUser = InsertOrganization(0, user.getOrganization(),
                        emptyList(), true)
                    onOrganizationInserted(insertUser)
                }
            }
        }
    }

    /**
     * With no organization chosen, this returns only the userOrganization NON_NULL filter. With a
     * lastOrganization whose id is 7, it also adds organizationId EQUAL 7.
     */
    private fun buildOrganizationFilters(uiState: StateFlow<RedispatchUiState>): List<SelectionFilter> {
        return mutableListOf<SelectionFilter>().apply {
            add(SelectionFilter("userOrganization", SelectionOperator.NON_NULL).apply {
                stringValue = ""
            })
            uiState.value.lastOrganization?.let { root ->
                add(SelectionFilter("organizationId", SelectionOperator.EQUAL).apply {
                    intValue = root.id
                })
            }
        }
    }

    private fun bindSubmitButton(binding: CtsDialogWithHeaderBinding, redispatchUiState: StateFlow<RedispatchUiState>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new state sets the confirm button's enabled flag straight from
            // isSubmitEligible.
            redispatchUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { screenState ->
                binding.buttonConfirm.setButtonEnabled(screenState.isSubmitEligible)
            }
        }
    }

    /**
     * The getter reads the state on every access, so each returned flow uses the user and
     * organization selected at that moment.
     */
    override val resultFlow: Flow<ApiResult<EmptyObject>> get() {
        val uiState = viewModel.uiState.value
        return viewModel.redispatch(ticket, uiState.selectedUser, uiState.lastOrganization)
    }

    override fun onConfirmClick() {
        // In picker mode the selection is handed back to the caller instead of being submitted
        if (isSelectionPicker) {
            val user = viewModel.uiState.value.selectedUser
            val org = viewModel.uiState.value.lastOrganization
            assertNonNull(user, org, "Either user or organization that should not be null")

            // The request and result keys match those that createResultListener reads.
            setFragmentResult("request_key_redispatch", bundleOf(
                "result_key_redispatch_user" to user,
                "result_key_redispatch_organization" to org))
            dismiss()
        } else {
            // The base class handles the non-picker submit path.
            super.onConfirmClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, the sheet falls back to normal submit mode.
        isSelectionPicker = arguments?.getBoolean("extra_is_selection_picker") ?: false
    }
}
