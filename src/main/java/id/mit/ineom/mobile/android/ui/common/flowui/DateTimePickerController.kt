/*
 * Answers a form's date request by showing a picker dialog on the given FragmentManager and
 * lifecycle owner, then reports the outcome to the caller's DatePickerListener.
 * onDateTimeRequested picks a date-only dialog seeded by currentDateParts or a date-and-time
 * dialog seeded by currentDate. Both seeds default to the present moment and are open, so
 * subclasses can override them to start from the form's value. A selection in either dialog ends
 * in the listener's onDateSelected, and a cancel in either ends in its cancel.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import id.mit.ineom.android.ui.common.flowui.form.DateTimeFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.DateTimePickerListener
import id.mit.ineom.android.ui.common.flowui.form.DateValue
import id.mit.ineom.android.ui.common.flowui.form.DatePickerListener
import java.util.Calendar
import java.util.Date
import app.result.DateTimePicker
import app.result.DateTimePicker.SimpleDate
import app.result.toDate

public open class DateTimePickerController(private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner) : DateTimePickerListener {
  public open fun currentDateParts(`data`: DateValue?, view: DateTimeFlowFormView):
      SimpleDate? {
    // Calendar.MONTH is zero-based, so a January date gives 0 in the month field.
    val calendar = Calendar.getInstance()

    return SimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH))
  }

  public open fun currentDate(`data`: DateValue?, view: DateTimeFlowFormView): Date {
    return Calendar.getInstance().time
  }

  private fun onDateSelected(dateProvider: DatePickerListener, date: SimpleDate) {
    dateProvider.onDateSelected(date.toDate())
  }

  private fun onDateCancel(dateProvider: DatePickerListener) {
    dateProvider.cancel()
  }

  private fun onDateTimeSelected(dateProvider: DatePickerListener, date: Date) {
    dateProvider.onDateSelected(date)
  }

  private fun onDateTimeCancel(dateProvider: DatePickerListener) {
    dateProvider.cancel()
  }

  public final override fun onDateTimeRequested(data: DateValue?, dateOnly: Boolean, maxDate: Date?,
      minDate: Date?, view: DateTimeFlowFormView, dateProvider: DatePickerListener) {
    if(dateOnly) {
      val initDate = currentDateParts(data, view)
      // A null from currentDateParts is passed as -1 for year, month and day; the range limits are
      // read from the view's minDate and maxDate.
      DateTimePicker.showDatePicker(initDate?.year ?: -1, initDate?.month ?: -1, initDate?.day ?: -1,
          view.minDate, view.maxDate, fragmentManager, lifecycleOwner, onCancel = {
            onDateCancel(dateProvider)
          }) {
        onDateSelected(dateProvider, it)
      }
    } else {
      val initDate = currentDate(data, view)
      // Seeds the dialog with the full Date from currentDate, so the time of day is included.
      DateTimePicker.showDatePickerAt(initDate, fragmentManager, lifecycleOwner, onCancel = {
            onDateTimeCancel(dateProvider)
          }) {
        onDateTimeSelected(dateProvider, it)
      }
    }
  }
}
