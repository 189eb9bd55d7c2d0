/*
 * Converts between kotlinx-datetime LocalDateTime and java.util.Date, resolving wall-clock times
 * against a time zone that defaults to the system default.
 */
package app.extensions3

import java.util.Calendar
import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

fun LocalDateTime.toDate(timeZone: TimeZone = TimeZone.currentSystemDefault()): Date {
    val milliseconds = this.toInstant(timeZone).toEpochMilliseconds()
    return Calendar.getInstance().apply {
        this.timeInMillis = milliseconds
    }.time
}

fun LocalDateTime.toEpochMillis(timeZone: TimeZone = TimeZone.currentSystemDefault()): Long {
    return this.toInstant(timeZone).epochSeconds
}

fun Date.toLocalDateTime(): LocalDateTime {
    val calendar = Calendar.getInstance().apply {
        time = this@toLocalDateTime
    }

    // Calendar months are zero-based, so January (0) becomes 1; seconds and smaller fields are not
    // copied, so 10:15:42 becomes 10:15.
    return LocalDateTime(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE)
    )
}
