/*
 * Shows a date picker dialog and reports the outcome through fragment results rather than direct
 * callbacks. The companion's create registers one listener per result key, then newInstance packs
 * the starting date and optional limits into arguments. onCreateDialog reads those back, and later
 * onDateSet or onCancel posts under a key whose listener calls onConfirm or onCancel and clears
 * itself. The caller must show the returned fragment itself.
 */
package app.result

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.extensions.getIntOrNull
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()

        // Each part falls back to the current date from calendar when getIntOrNull yields null.
        val year = arguments?.getIntOrNull("year", -1) ?: calendar[Calendar.YEAR]
        val month = arguments?.getIntOrNull("month", -1) ?: calendar[Calendar.MONTH]
        val dayOfMonth = arguments?.getIntOrNull("day_of_month", -1) ?: calendar[Calendar.DAY_OF_MONTH]
        // Limits travel as strings because arguments is a Bundle; create writes them with the
        // pattern parsed below, and a null leaves that side unlimited.
        val minDate = arguments?.getString("min_date")
        val maxDate = arguments?.getString("max_date")

        return DatePickerDialog(requireContext(), this, year, month, dayOfMonth).apply {
            // The fragment's dialog is not set until this method returns, so the limits go to this picker directly
            minDate?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it)?.let { date ->
                    datePicker.minDate = date.time
                }
            }
            maxDate?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it)?.let { date ->
                    datePicker.maxDate = date.time
                }
            }

            // Only outside taps are ignored; back press still cancels, which reaches onCancel and
            // posts the dismissed result.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Works on the live picker, so it must run after onCreateDialog; before that dialog is null
     * and the cast fails. A null inputFormat falls back to the pattern create uses.
     */
    fun applyMaxDate(inputDate: String, inputFormat: String? = "yyyy-MM-dd HH:mm:ss") {
        val format = inputFormat ?: "yyyy-MM-dd HH:mm:ss"

        SimpleDateFormat(format, Locale.getDefault()).parse(inputDate)?.let {
            (dialog as DatePickerDialog).datePicker.maxDate = it.time
        }
    }

    /**
     * Lower-limit counterpart of applyMaxDate, with the same need for an existing dialog.
     */
    fun applyMinDate(inputDate: String, inputFormat: String? = "yyyy-MM-dd HH:mm:ss") {
        val format = inputFormat ?: "yyyy-MM-dd HH:mm:ss"

        SimpleDateFormat(format, Locale.getDefault()).parse(inputDate)?.let {
            (dialog as DatePickerDialog).datePicker.minDate = it.time
        }
    }

    /**
     * The bundle stays empty because the dismissed listener only needs to know the key fired.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            REQUEST_KEY_DATE_PICKER_DISMISSED, Bundle()
        )
    }

    /**
     * month keeps DatePicker's zero-based numbering, so picking the third month delivers 2.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        setFragmentResult(
            REQUEST_KEY_DATE_PICKER_SUCCESS, bundleOf(
                "picked_year" to year,
                "picked_month" to month,
                "picked_day_of_month" to dayOfMonth
            )
        )
    }

    companion object {
        private const val REQUEST_KEY_DATE_PICKER_SUCCESS = "request_key_date_picker_success"
        private const val REQUEST_KEY_DATE_PICKER_DISMISSED = "request_key_date_picker_dismissed"

        fun create(
            year: Int = -1,
            month: Int = -1,
            day: Int = -1,
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            minDate: Date? = null,
            maxDate:
            Date? = null,
            onCancel: () -> Unit,
            onConfirm: (year: Int, month: Int, dayOfMonth: Int) -> Unit
        ): DatePickerFragment {
            // A newer listener on the same key replaces this one, and results reach it only while
            // lifecycleOwner is at least started.
            fragmentManager.setFragmentResultListener(REQUEST_KEY_DATE_PICKER_SUCCESS, lifecycleOwner) { requestKey, result ->
                notifyPicked(fragmentManager, onConfirm, requestKey, result)
            }

            fragmentManager.setFragmentResultListener(
                REQUEST_KEY_DATE_PICKER_DISMISSED, lifecycleOwner
            ) { requestKey, result ->
                notifyDismissed(onCancel, fragmentManager, requestKey, result)
            }

            // Dates become strings here to fit the arguments bundle; onCreateDialog parses them
            // back with this same pattern.
            val firstDate = minDate?.let { formatDate(it, "yyyy-MM-dd HH:mm:ss") }
            val lastDate = maxDate?.let { formatDate(it, "yyyy-MM-dd HH:mm:ss") }


            return DatePickerFragment.newInstance(
                year,
                month,
                day, firstDate, lastDate
            )
        }

        private fun formatDate(date: Date, parser: String): String {
            return SimpleDateFormat(parser, Locale.getDefault()).format(date)
        }

        fun newInstance(
            year: Int, month: Int, day: Int, minDate: String?, maxDate:
            String?
        ): DatePickerFragment {
            return DatePickerFragment().apply {
                arguments = bundleOf(
                    "year" to year, "month" to month, "day_of_month" to day, "min_date" to minDate,
                    "max_date" to maxDate
                )
            }
        }

        private fun notifyPicked(
            fragmentManager: FragmentManager,
            onConfirm: (year: Int, month: Int, dayOfMonth: Int) -> Unit,
            requestKey: String,
            result: Bundle
        ) {
            onConfirm(
                result.getInt("picked_year"),
                result.getInt("picked_month"),
                result.getInt("picked_day_of_month")
            )
            // Each listener clears only its own key, so after a confirm the dismissed listener
            // stays registered.
            fragmentManager.clearFragmentResultListener(REQUEST_KEY_DATE_PICKER_SUCCESS)
        }

        private fun notifyDismissed(
            onCancel: () -> Unit, fragmentManager: FragmentManager, requestKey: String, result: Bundle
        ) {
            onCancel()
            fragmentManager.clearFragmentResultListener(
                REQUEST_KEY_DATE_PICKER_DISMISSED
            )
        }
    }
}
