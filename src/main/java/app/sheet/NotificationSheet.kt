/*
 * Shows an AlertOption as a notification dialog with one confirm button. Tapping the button posts
 * a Confirmed choice as a fragment result under "request_key_notification" and then closes the
 * sheet. newInstance stores the options in the arguments bundle.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.res2.StringResources
import app.ui.binding3.NotificationDialogBinding

class NotificationSheet : NotificationOptionDialogFragment<NotificationDialogBinding, AlertOption>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Falls back to the cts_ok string when the option has no confirm text.
            okButton.text = option.getConfirmButtonText() ?: getString(StringResources.cts_ok)
            okButton.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View) {
        // The result is set before dismiss, so listeners registered for the request key receive it
        // as the sheet closes.
        publishResult()
        dismiss()
    }

    private fun publishResult() {
        setFragmentResult("request_key_notification", bundleOf(
            "result_key_notification" to  ConfirmationChoice.Confirmed))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NotificationDialogBinding {
        return  NotificationDialogBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        fun newInstance(options: AlertOption): NotificationSheet {
            val args = bundleOf(
                "extra_notification_options" to options
            )

            // Arguments, unlike constructor parameters, are restored with the fragment after
            // recreation.
            return NotificationSheet().apply {
                arguments = args
            }
        }
    }

}
