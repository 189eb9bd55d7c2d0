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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.DateValue
import app.dialog.DialogHelper
import dialogs.listenForDismiss
import errorhandling.handleError
import scripting.ErrorResultMapper
import fragmentext.dialogHost
import fragmentext.showErrorFragmentBuilderDefaults
import fragmentext.showSuccessFragmentDefaults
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
        return DateValue.inflate(
            layoutInflater
        )
    }

    private val args: TicketSubmitDialogArgs by navArgs()
    /**
     * Built on first use, so dialogHost() is only resolved when an error is handled.
     */
    private val router by lazy { createRouter() }

    private fun createRouter(): ErrorResultMapper {
        return DialogHelper.build(dialogHost())
    }

    private val viewModel: TicketNoteViewModel by viewModels {
        createViewModelFactory()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return TicketNoteViewModel.getFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // header
        val header = BottomSheetHeader(requireContext())
        header.setHeaderTitle(getString(CommonResIds.common_change_ticket_status))
        setHeaderView(header)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSubmitEnabled(true)
        (rootBinding as BottomSheetWithActionBinding).buttonSubmit.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        // Tied to the view lifecycle, so the submission coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // If noteField.value is null, Kotlin's nullable toString sends the literal text "null"
            // as the note.
            viewModel.addTicketNote(
                args.ticketId, binding.noteField.value?.text.toString()
            ).flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest {
                when (it) {
                    is Result.Loading -> setSubmitState(
                        2
                    )

                    is Result.Failure -> {
                        setSubmitState(
                            0
                        )
                        // handling error
                        val dialog = it.error?.handleError(router)
                        // The sheet is popped only when handleError returns a dialog; with null it
                        // stays open.
                        dialog?.listenForDismiss(this@TicketSubmitDialog) {
                            findNavController().popBackStack()
                        }
                    }

                    is Result.Success -> {
                        val rs = it.data
                        // A Success result can still report failure; only isSuccess finishes the
                        // activity, otherwise rs.message is shown and the sheet is popped.
                        if (rs.isSuccess) {
                            showSuccessFragmentDefaults(dialogBuilder = {
                                it.setMessage(getString(CommonResIds.common_success_ticket_submit))
                            }) {
                                // RESULT_OK is set before finish so the launching activity
                                // receives it; this closes the whole activity, not just the sheet.
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            }
                        } else {
                            showErrorFragmentBuilderDefaults(dialogBuilder = {
                                it.setTitle(getString(CommonResIds.common_error))
                                it.setMessage(rs.message)
                            }) {
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }
}
