/*
 * Bottom sheet that lets the user pick a relation type and submit it after a confirmation prompt.
 * Pressing the button opens a confirmation sheet, and confirming sends a SubmitCreateRelation
 * action to the view model shared with the host activity. Meanwhile the sheet watches the view
 * model's ticketsResult flow. Loading shows a loading state, success reports activity.success and
 * closes the sheet, and any other result reports activity.failed and returns the sheet to idle.
 */
package ixsavel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common.NoOpCallback
import app.common.createConfirmSheet
import app.common.newBuilder
import app.page.ErrorActivity
import app.page.PageState
import app.res2.StringResources
import app.sheet.ConfirmationDialogFragment
import app.sheet.ConfirmationOption
import app.sheet.HeaderFooterBottomSheetDialogFragment
import app.ui.binding3.DialogTicketRelationTypeSelectionBinding
import id.mit.cts.data.ApiResult
import id.mit.cts.data.isSuccess
import kotlinx.coroutines.launch

class TicketRelationTypeSelectionFragment :
    HeaderFooterBottomSheetDialogFragment<DialogTicketRelationTypeSelectionBinding>() {

    companion object {
        fun create(): TicketRelationTypeSelectionFragment {
            return TicketRelationTypeSelectionFragment()
        }
    }

    private val viewModel by activityViewModels<TicketSelectionListViewModel>()

    private fun observeSubmissionProcess() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the sheet's view is
        // destroyed and does not touch views that no longer exist.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ticketsResult.collect {
                when (it) {
                    is ApiResult.Loading -> {
                        setLoadingState(PageState.LOADING)
                    }

                    else -> {
                        // The host activity must be an ErrorActivity, or this cast throws
                        // ClassCastException.
                        it.newBuilder(requireActivity() as ErrorActivity).build {
                            when {
                                isSuccess() -> {
                                    viewModel.actionHandler(
                                        TicketSelectionListViewModel.Action.ChangeActivityState(
                                            "activity.success"
                                        )
                                    )
                                    dismiss()
                                }

                                else -> {
                                    viewModel.actionHandler(
                                        TicketSelectionListViewModel.Action.ChangeActivityState(
                                            "activity.failed"
                                        )
                                    )
                                    // On failure the sheet stays open and drops back from loading
                                    // to idle.
                                    setLoadingState(PageState.IDLE)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showConfirmationDialog() {
        // dismissOnTouchOutside is false, so a tap outside does not close the prompt. onConfirmed
        // is passed as the handler that submits the choice.
        ConfirmationOption(
                title = resources.getString(StringResources.cts_confirmation_text),
                message =
                    resources.getString(StringResources.cts_confirmation_add_relation),
                dismissOnTouchOutside = false,
            ).let {
                createConfirmSheet(
                    parentFragmentManager,
                    this,
                    it,
                    ::onConfirmed,
                    NoOpCallback
                )
            }.show()
    }

    /**
     * Sends the name of the first selected relation type. Nothing is sent if none is selected.
     */
    private fun onConfirmed(it: ConfirmationDialogFragment) {
        val selected = viewBinding.relationType.value.firstOrNull() ?: return
        viewModel.actionHandler(
            TicketSelectionListViewModel.Action.SubmitCreateRelation(
                selected.name
            )
        )
    }

    private fun setupViews() {
        viewBinding.relationType.editMode = true
        binding.buttonConfirm.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        showConfirmationDialog()
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        parent: ViewGroup?, savedInstanceState: Bundle?
    ): DialogTicketRelationTypeSelectionBinding {
        return DialogTicketRelationTypeSelectionBinding.inflate(layoutInflater)
    }

    override fun computeExpandedHeight(expandedHeight: Int): Int {
        // Only 30% of the available height is used, truncated toward zero: 1000 gives 300.
        return (expandedHeight * 0.3F).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The title and button text are set directly here rather than from StringResources, unlike
        // the confirmation prompt.
        contentBinding.title.text = "Select relation type"
        binding.buttonConfirm.buttonText = "Submit"

        setLoadingState(PageState.IDLE)
        // Observation starts only after the views are set up and the sheet is idle, so a Loading
        // result can override the idle state.
        observeSubmissionProcess()
    }
}
