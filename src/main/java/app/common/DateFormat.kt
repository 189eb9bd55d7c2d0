package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SimpleDateFormat is not thread-safe, so a shared instance must stay on one thread.
 */
fun Date.formatDate(dateFormat: SimpleDateFormat): String = dateFormat.format(this)

/** This date in the given SimpleDateFormat pattern, in the default locale and time zone. */
fun Date.formatDate(pattern: String): String = formatDate(SimpleDateFormat(pattern, Locale.getDefault()))
