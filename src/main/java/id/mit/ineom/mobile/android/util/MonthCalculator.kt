/*
 * Counts calendar months between two year-month strings by parsing both and combining the year and
 * month differences.
 */
package id.mit.ineom.mobile.android.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object MonthCalculator {
    fun monthsBetween(date1: String, date2: String): Int {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // parse throws ParseException when the start of the text does not match the pattern.
        val parsed1 = sdf.parse(date1)
        val parsed2 = sdf.parse(date2)

        val calendar1 = Calendar.getInstance().apply { time = parsed1 }
        val calendar2 = Calendar.getInstance().apply { time = parsed2 }

        val monthsDiff = calendar2[Calendar.MONTH] - calendar1[Calendar.MONTH]
        val yearsDiff = calendar2[Calendar.YEAR] - calendar1[Calendar.YEAR]

        // November of one year to February of the next gives 1*12 + (1-10) = 3; the result is
        // negative when date2 is earlier.
        return yearsDiff * 12 + monthsDiff
    }
}
