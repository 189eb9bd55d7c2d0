/*
 * Lets the user submit a note for a ticket from a bottom sheet and reports the outcome. The ticket
 * id comes from navigation arguments, and the note text comes from the inflated input field. A
 * click launches a view-model call whose result flow drives the submit state. That flow also
 * decides between an error dialog, a success fragment or an error fragment. The header is set in
 * onCreate, and the click handler is wired in onViewCreated once the binding exists.
 */
package id.mit.ineom.m.android.cymelio.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import binding.DateValue
import app.dialog.FragmentDialogHost
import app.errors.ErrorResultMappers
import app.res3.listenForDismiss
import app.extensions3.handleError
import scripting.ErrorResultMapper
import app.dialog.showErrorFragmentBuilder
import app.dialog.showSuccessFragment
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.partselection.TicketSubmitDialogArgs
import app.resources2.CommonResIds
import app.result.Result
import app.ui.sheet.BaseFormBottomSheet
import app.ui.binding.BottomSheetWithActionBinding
import cymelio.res.TicketNoteViewModel

class TicketSubmitDialog :
    BaseFormBottomSheet<DateValue>() {
    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DateValue {
        // Inflates with the fragment's own layoutInflater, passing false so the content is not
        // attached to root here.
        return DateValue.inflate(
            layoutInflater, root, false
        )
    }

    /**
     * ticketId is read from these arguments at the moment submit is clicked.
     */
    private val args: TicketSubmitDialogArgs by navArgs()
    /**
     * Built on first use, so the dialog host is only made when an error is handled.
     */
    private val router by lazy { createRouter() }

    private fun createRouter(): ErrorResultMapper {
        return ErrorResultMappers.create(FragmentDialogHost(this))
    }

    /**
     * The view model is scoped to this fragment and built by the companion factory.
     */
    private val viewModel: TicketNoteViewModel by viewModels {
        createViewModelFactory()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return TicketNoteViewModel.createFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // header
        val header = BottomSheetHeader(requireContext())
        header.headerTitle = getString(CommonResIds.common_change_ticket_status)
        setHeaderView(header)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on the base binding's submit button go to onSubmitClicked; the cast requires
        // binding to be a BottomSheetWithActionBinding.
        setSubmitEnabled(true)
        (binding as BottomSheetWithActionBinding).buttonSubmit.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        // The view lifecycle scope stops collection when the view is destroyed. flowWithLifecycle
        // pauses collection below RESUMED, and collectLatest cancels handling of an older emission
        // when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // If the note's text is null, Kotlin's nullable toString sends the literal text "null"
            // as the note.
            viewModel.addTicketNote(
                args.ticketId, bindingNonNull.inputEditText.text.toString()
            ).flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest {
                when (it) {
                    is Result.Loading -> setSubmitState(
                        2
                    )

                    is Result.Failure -> {
                        // Moves from state 2, set while loading, to 0; a failure with a null
                        // throwable shows no dialog and leaves the sheet open.
                        setSubmitState(
                            0
                        )
                        // handling error
                        val dialog = it.throwable?.handleError(router)
                        // The sheet closes only after the error dialog is dismissed.
                        dialog?.listenForDismiss(this@TicketSubmitDialog) {
                            dismiss()
                        }
                    }

                    is Result.Success -> {
                        val rs = it.data
                        // A Success result can still carry a rejected response, so isSuccess
                        // decides which fragment is shown.
                        if (rs.isSuccess()) {
                            // Dismissing the success fragment returns RESULT_OK to the host
                            // activity and finishes it.
                            showSuccessFragment(builder = {
                                message = getString(CommonResIds.common_success_ticket_submit)
                            }, onDismiss = {
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            })
                        } else {
                            // A rejected response shows its own message and only dismisses this
                            // sheet, leaving the activity running.
                            showErrorFragmentBuilder(builder = {
                                title = getString(CommonResIds.common_error)
                                message = rs.getMessage()
                            }, onDismiss = {
                                dismiss()
                            })
                        }
                    }
                }
            }
        }
    }
}
