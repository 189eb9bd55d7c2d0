/*
 * Lets a date field ask its host to open a picker with its value, date limits and a result
 * listener.
 */
package id.mit.ineom.android.ui.common.flowui.form

import java.util.Date

interface DateTimePickerListener {

    fun onDateTimeRequested(
        value: DateValue?,
        dateOnly: Boolean,
        maxDate: Date?,
        minDate: Date?,
        view: DateTimeFlowFormView,
        dateProvider: DatePickerListener
    )

}
