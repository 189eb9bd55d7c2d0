/*
 * Shows a dialog listing dispatch models handed in through newInstance; tapping a row passes that
 * model to a ticket dispatch view model and closes the dialog. newInstance stores the list in the
 * fragment arguments, and onViewCreated reads it back under the same key into a DispatchAdapter2.
 * The view model lives in the hosting activity's store, so the activity and this dialog use the
 * same instance, built by CheckStatusViewModelFactory. The close button only dismisses.
 */
package app.commandcenter.ui2

import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.TicketDispatchViewModel
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.DispatchAdapter2
import app.ui.binding2.DialogBinding
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView

class ErrorCheckFragment : DialogFragment(LayoutIds.fragment_error_check) {

    companion object {

        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes one; the key
         * must match the one read in onViewCreated.
         */
        fun newInstance(unFilledData: List<DispatchModel>): ErrorCheckFragment {

            val bundle = Bundle().apply {

                putParcelableArrayList("key_un_filled", ArrayList(unFilledData))

            }

            return ErrorCheckFragment().apply {

                arguments = bundle

            }

        }

    }

    private val binding by viewBindingFragmentView(DialogBinding::bind)

    /**
     * Ticket dispatch view model, shared with the hosting activity.
     */
    private val viewModel by createViewModelLazy(

        TicketDispatchViewModel::class,

        { requireActivity().viewModelStore },

        { requireActivity().defaultViewModelCreationExtras },

        { createViewModelFactory() },

    )

    // region onDispatchSelected

    private fun onDispatchSelected(model : DispatchModel) {

        // Called before dismiss so the selection reaches the activity-scoped view model; that
        // model outlives this dialog.
        viewModel.goToRequiredFieldNeedValidate(model)

        dismiss()

    }

    // endregion

    // region onDismissClicked

    private fun onDismissClicked(view : View) {

        dismiss()

    }

    // endregion

    // region createViewModelFactory

    private fun createViewModelFactory() : ViewModelProvider.Factory {

        // Only called when viewModel is first read, and it gets the Application from the
        // fragment's context.
        return CheckStatusViewModelFactory(
            context?.applicationContext as Application,
        )

    }

    // endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // Requested here, right after the dialog is created, because a window feature must be set
        // before the dialog's content is added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog

    }

    override fun onStart() {

        super.onStart()

        // Done in onStart, once the dialog is showing, so its window spans the full width and is
        // as tall as its content.
        dialog?.window?.setLayout(

            WindowManager.LayoutParams.MATCH_PARENT,

            WindowManager.LayoutParams.WRAP_CONTENT,

        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or no list under the key, this is null and orEmpty gives the
        // adapter an empty list.
        val data = arguments?.getParcelableArrayList<DispatchModel>("key_un_filled")

        val adapter = DispatchAdapter2(

            data.orEmpty(),

            this::onDispatchSelected,

        )

        with(binding) {

            with(recyclerContainer) {

                this.adapter = adapter

                layoutManager = LinearLayoutManager(requireContext())

                // The list's size does not depend on its contents.
                setHasFixedSize(true)

            } // end of with(recyclerContainer)

            // Needs the qualified this because inside with(binding) a plain this means the
            // binding.
            buttonText.setOnClickListener(this@ErrorCheckFragment::onDismissClicked)

        } // end of with(binding)

    }

}
