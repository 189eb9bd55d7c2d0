/*
 * Callback a date picker uses to return the chosen date or report cancellation.
 */
package id.mit.ineom.android.ui.common.flowui.form

import java.util.Date

interface DatePickerListener {

    fun onDateSelected(date: Date)

    fun cancel()

}
