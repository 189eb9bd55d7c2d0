/*
 * Shows date and time picker dialogs and hands back the picked values as SimpleDate, SimpleTime or
 * a combined Date, through either callbacks or suspending calls. The callback versions build a
 * DatePickerFragment or TimePickerFragment, show it on the given FragmentManager and pass the
 * picked numbers on through confirmDate or confirmTime. The combined versions seed a Calendar from
 * the given date or the current time, show the date picker first, open the time picker only after
 * a date is confirmed, and merge both picks with GregorianCalendar. The suspending versions resume
 * with the picked value, or with null on cancel.
 */
package app.result

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.extensions.dayOfMonth
import app.extensions.hourOfDay
import app.extensions.minute
import app.extensions.month
import app.extensions.year
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("unused", "MemberVisibilityCanBePrivate")
object DateTimePicker {

    /**
     * The -1 defaults and the min/max bounds go unchanged to DatePickerFragment.create, which
     * decides what they mean; the caller only ever receives a SimpleDate built from the picked
     * year, month and day.
     */
    fun showDatePicker(
        year: Int = -1,
        month: Int = -1,
        day: Int = -1,
        minDate: Date? = null,
        maxDate: Date? = null,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String? = null,
        onCancel: () -> Unit,
        onConfirm: (SimpleDate) -> Unit
    ) {
        DatePickerFragment
            .create(year, month, day, fragmentManager, lifecycleOwner, minDate, maxDate, onCancel) { y, m, d ->
                confirmDate(onConfirm, y, m, d)
            }
            .show(fragmentManager, tag)
    }

    private fun confirmDate(onConfirm: (SimpleDate) -> Unit, y: Int, m: Int, d: Int) {
        onConfirm(SimpleDate(y, m, d))
    }

    // Shows a date picker, then a time picker, both starting at the given date (or now).
    fun showDatePickerAt(
        date: Date? = null,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String? = null,
        onCancel: () -> Unit,
        onConfirm: (Date) -> Unit
    ) {
        // Both the date seed and the later hour and minute seeds come from this single Calendar,
        // so they describe the same instant: the given date, or the current time when date is
        // null.
        val calendar = Calendar.getInstance()
            .apply {
                if (date != null) this.time = date
            }

        // The time picker is shown only after a date is confirmed, and cancelling either dialog
        // calls the same onCancel, so the caller cannot tell which stage was dismissed.
        showDatePicker(
            calendar.year, calendar.month, calendar.dayOfMonth,
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
            tag = tag,
            onCancel = onCancel
        ) { d ->
            showTimePicker(
                calendar.hourOfDay, calendar.minute,
                fragmentManager, lifecycleOwner, tag, onCancel
            ) { t ->
                val newDate = GregorianCalendar(d.year, d.month, d.day, t.hour, t.minute).time
                // The five-field GregorianCalendar constructor zeroes seconds and milliseconds and
                // uses the default time zone, so picking 9:30 yields 09:30:00.000 local time on
                // the chosen day.
                onConfirm(newDate)
            }
        }
    }

    /**
     * Unlike showDatePicker, hour and minute have no defaults and must be given; the picked values
     * come back wrapped in a SimpleTime.
     */
    fun showTimePicker(
        hour: Int,
        minute: Int,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String? = null,
        onCancel: () -> Unit,
        onConfirm: (SimpleTime) -> Unit
    ) {
        TimePickerFragment
            .createWithListeners(hour, minute, fragmentManager, lifecycleOwner, onCancel) { hour: Int, minute: Int ->
                confirmTime(onConfirm, hour, minute)
            }
            .show(fragmentManager, tag)
    }

    private fun confirmTime(onConfirm: (SimpleTime) -> Unit, h: Int, m: Int) {
        onConfirm(SimpleTime(h, m))
    }


    /**
     * month is handed unchanged to GregorianCalendar here and in toDate, and GregorianCalendar
     * reads it as zero-based, so 0 means January.
     */
    data class SimpleDate(
        val year: Int,
        val month: Int,
        val day: Int
    )


    /**
     * With both defaults, a SimpleTime() stands for midnight, 00:00.
     */
    data class SimpleTime(val hour: Int = 0, val minute: Int = 0)


    // Resumes with null when the picker is dismissed without a selection.
    suspend fun suspendShowDatePicker(
        year: Int,
        month: Int,
        day: Int,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String? = null
    ): SimpleDate? = suspendCoroutine { continuation ->

        DatePickerFragment
            .create(
                year, month, day, fragmentManager, lifecycleOwner,
                onCancel = {
                    continuation.resume(null)
                },
                onConfirm = { y, m, d ->
                    continuation.resume(SimpleDate(y, m, d))
                }
            )
            .show(fragmentManager, tag)
    }


    // Resumes with null when the picker is dismissed without a selection.
    suspend fun suspendShowTimePicker(
        hour: Int,
        minute: Int,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String? = null
    ): SimpleTime? = suspendCoroutine { continuation ->

        TimePickerFragment
            .createWithListeners(
                hour, minute, fragmentManager, lifecycleOwner,
                onCancel = {
                    continuation.resume(null)
                },
                onConfirm = { h, m ->
                    continuation.resume(SimpleTime(h, m))
                }
            )
            .show(fragmentManager, tag)
    }


    /**
     * Returns null as soon as either dialog is cancelled; if the date dialog is cancelled, the
     * time dialog is never shown. Otherwise the result has zero seconds in the default time zone.
     */
    suspend fun suspendShowDateTimePicker(
        date: Date?,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String? = null
    ): Date? {
        val calendar = Calendar.getInstance()
            .apply {
                if (date != null) this.time = date
            }

        return suspendShowDatePicker(
            calendar.year,
            calendar.month,
            calendar.dayOfMonth,
            fragmentManager, lifecycleOwner, tag
        )
            ?.let { d ->
                suspendShowTimePicker(
                    calendar.hourOfDay,
                    calendar.minute,
                    fragmentManager, lifecycleOwner, tag
                )
                    ?.let { t ->
                        GregorianCalendar(d.year, d.month, d.day, t.hour, t.minute).time
                    }
            }
    }
}
