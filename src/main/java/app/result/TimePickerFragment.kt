/*
 * Shows a time dialog and reports the outcome through fragment results rather than direct
 * callbacks. onCreateDialog opens the picker at the hour and minute from its arguments, or at the
 * current time. Choosing a time publishes the hour and minute under a success key, and cancelling
 * publishes an empty result under a dismissed key. createWithListeners registers handlers for both
 * keys on a fragment manager, turns each result into the onConfirm or onCancel call, and then
 * clears that result.
 */
package app.result

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.extensions.getIntOrNull
import java.util.Calendar

/**
 * Code here creates the picker through newInstance, which always sets the hour and minute
 * arguments. The public no-arg constructor lets the fragment manager recreate the picker.
 */
class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentTime = Calendar.getInstance()
        // Falls back to the current hour and minute when there are no arguments or getIntOrNull
        // yields null.
        val hourOfDay = arguments?.getIntOrNull(ARGS_HOURS_OF_DAY, -1) ?: currentTime[Calendar.HOUR_OF_DAY]
        val minute = arguments?.getIntOrNull(ARGS_MINUTE, -1) ?: currentTime[Calendar.MINUTE]

        // The 24-hour flag follows the device's clock format setting.
        val timePickerDialog = TimePickerDialog(
            // Activity for context
            activity,
            // Listener (implemented interface)
            this,
            // Selected time
            hourOfDay,
            minute,
            // Boolean to set 24h format or not
            DateFormat.is24HourFormat(activity)
        )
        // Outside touches no longer cancel the dialog, but other cancels still reach onCancel
        // below.
        timePickerDialog.setCanceledOnTouchOutside(false)

        return timePickerDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // An empty bundle is enough, because the dismissed key alone tells the listener that the
        // picker was cancelled.
        setFragmentResult(REQUEST_KEY_TIME_PICKER_DISMISSED, Bundle())
    }

    /**
     * Publishes the picked values under the success key, and onTimePicked reads them back with the
     * same two keys.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Пользователь выбрал время - предпринимаем нужные действия
        setFragmentResult(
            REQUEST_KEY_TIME_PICKER_SUCCESS,
            bundleOf(
                ARGS_PICKED_HOURS_OF_DAY to hourOfDay,
                ARGS_PICKED_MINUTE to minute
            )
        )
    }

    companion object {
        private const val ARGS_HOURS_OF_DAY = "hours_of_day"
        private const val ARGS_MINUTE = "minute"

        private const val ARGS_PICKED_HOURS_OF_DAY = "picked_hours_of_day"
        private const val ARGS_PICKED_MINUTE = "picked_minute"

        private const val REQUEST_KEY_TIME_PICKER_SUCCESS = "request_key_time_picker_success"
        private const val REQUEST_KEY_TIME_PICKER_DISMISSED = "request_key_time_picker_dismissed"

        fun newInstance(hour: Int, minute: Int) = TimePickerFragment().apply {
            arguments =
                bundleOf(ARGS_HOURS_OF_DAY to hour, ARGS_MINUTE to minute)
        }

        /** Registers the confirm and cancel result listeners on [fragmentManager]
         * and returns a new picker.
         * */
        fun createWithListeners(
            hour: Int,
            minute: Int,
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onCancel: () -> Unit,
            onConfirm: (hour: Int, minute: Int) -> Unit
        ): TimePickerFragment {
            // Both listeners are tied to lifecycleOwner, so they are removed when that owner is
            // destroyed. Registering again under the same key replaces the earlier listener.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY_TIME_PICKER_SUCCESS,
                lifecycleOwner
            ) { requestKey, result ->
                onTimePicked(fragmentManager, onConfirm, requestKey, result)
            }
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY_TIME_PICKER_DISMISSED,
                lifecycleOwner
            ) { requestKey, result ->
                onPickerDismissed(onCancel, fragmentManager, requestKey, result)
            }

            // Only the listeners are wired here, so the caller still has to show the returned
            // picker.
            return newInstance(hour, minute)
        }

        private fun onPickerDismissed(
            onDismissed: () -> Unit,
            fragmentManager: FragmentManager,
            requestKey: String,
            result: Bundle
        ) {
            onDismissed()

            // Drops any result still stored under the dismissed key once the callback has run.
            fragmentManager.clearFragmentResult(REQUEST_KEY_TIME_PICKER_DISMISSED)
        }

        private fun onTimePicked(
            fragmentManager: FragmentManager,
            onConfirm: (hour: Int, minute: Int) -> Unit,
            requestKey: String,
            result: Bundle
        ) {
            // getInt returns 0 for a missing key, but onTimeSet always puts both keys into the
            // bundle.
            onConfirm(
                result.getInt(ARGS_PICKED_HOURS_OF_DAY),
                result.getInt(ARGS_PICKED_MINUTE)
            )

            // Drops any result still stored under the success key so that it is not handled twice.
            fragmentManager.clearFragmentResult(REQUEST_KEY_TIME_PICKER_SUCCESS)
        }
    }
}
