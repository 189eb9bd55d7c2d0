package id.mit.ineom.android.ui.common.flowui.form

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Value of a date field: the date and the format its text is written and read in.
 */
data class DateValue(val value: Date, val dateFormat: DateFormat) : TextFormValue<Date> {

    /**
     * Parses value with format; text that doesn't match throws ParseException.
     */
    constructor(value: String, format: DateFormat) : this(format.parse(value)!!, format)

    override fun asText(): String = dateFormat.format(value)

    companion object {

        fun defaultFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /**
         * Null, or text the default format can't read, gives no value.
         */
        fun of(value: String?): DateValue? =
            value?.let { runCatching { DateValue(it, defaultFormat()) }.getOrNull() }

        fun of(value: Date, format: DateFormat): DateValue = DateValue(value, format)
    }
}
