/*
 * Turns a SimpleDate into a Date at local midnight, with the month read as zero-based.
 */
package app.result

import java.util.Date
import java.util.GregorianCalendar

fun DateTimePicker.SimpleDate.toDate(): Date = GregorianCalendar(year, month, day).time
