/*
 * Shows a two-button confirmation dialog set up by a ConfirmationOption, and reports the user's
 * choice through the fragment result API. newInstance stores the option in the arguments bundle.
 * onViewCreated labels and wires both buttons, and each click ends in sendResultAndDismiss, which
 * posts a ConfirmationChoice and closes the dialog only when the option asks for it. The loading
 * flag is kept in a field so the confirm button's loading state is applied again when the view is
 * recreated.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.res2.DimenIds
import app.res2.StringResources
import app.ui.binding3.ConfirmationDialogBinding

open class ConfirmationDialogFragment : NotificationOptionDialogFragment<ConfirmationDialogBinding, ConfirmationOption>() {

    /**
     * Mirrors the confirm button's loading state so onViewCreated can reapply it to a new view;
     * setLoading writes both together.
     */
    private var loading = false

    companion object Factory {
        fun newInstance(options: ConfirmationOption) : ConfirmationDialogFragment {
            val args = bundleOf("extra_notification_options" to options)
            return ConfirmationDialogFragment().apply { arguments = args }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConfirmationDialogBinding {
        return ConfirmationDialogBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Listeners on request_key_notification get the choice under result_key_notification. When
     * dismissOnActionClick is false, which is the option's default, the dialog stays open after
     * either button.
     */
    protected open fun sendResultAndDismiss(confirm: Boolean) {
        setFragmentResult(
            "request_key_notification",
            bundleOf("result_key_notification" to when (confirm) {
                true -> ConfirmationChoice.Confirmed
                false -> ConfirmationChoice.Declined
            }))
        if (option.dismissOnActionClick) {
            dismiss()
        }
    }

    /**
     * Goes through binding, so it needs the view to exist; the field keeps the value for later
     * view creations.
     */
    fun setLoading(value: Boolean) {
        binding.buttonConfirm.setLoading(value)
        loading = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            buttonConfirm.apply {
                // Falls back to the localized default labels when the option gives no text.
                buttonText = option.confirmButtonText ?: getString(StringResources.cts_confirm)
            }
            buttonCancel.apply {
                setText(option.cancelButtonText ?: getString(StringResources.cts_cancel))
            }

            buttonConfirm.setOnClickListener(::onConfirmClicked)
            buttonCancel.setOnClickListener(::onCancelClicked)
            buttonConfirm.setLoading(loading)

            // Forces the illustration to the small notification icon size and requests a layout
            // pass so the new height is used.
            containerBinding.imageIllustration.apply {
                layoutParams.height = resources.getDimensionPixelSize(DimenIds.cts_illustration_icon_notification_size_small)
                requestLayout()
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        sendResultAndDismiss(confirm = true)
    }

    private fun onCancelClicked(view: View) {
        sendResultAndDismiss(confirm = false)
    }
}
