package app.common

import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat is not thread-safe, so a shared instance must stay on one thread.
 */
fun Date.formatDate(dateFormat: SimpleDateFormat): String = dateFormat.format(this)
