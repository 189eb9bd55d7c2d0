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

/**
 * How long ago this date was, in the largest whole unit: "just now" under a minute, then "5
 * minutes ago", "3 hours ago", "2 days ago", ... "1 year ago". A date in the future reads "just
 * now".
 */
fun Date.timeAgo(): String {
    val seconds = (System.currentTimeMillis() - time) / 1000
    val (count, unit) = when {
        seconds < 60 -> return "just now"
        seconds < 3_600 -> seconds / 60 to "minute"
        seconds < 86_400 -> seconds / 3_600 to "hour"
        seconds < 604_800 -> seconds / 86_400 to "day"
        seconds < 2_592_000 -> seconds / 604_800 to "week"
        seconds < 31_536_000 -> seconds / 2_592_000 to "month"
        else -> seconds / 31_536_000 to "year"
    }
    return "$count $unit${if (count == 1L) "" else "s"} ago"
}

/**
 * timeAgo of a "yyyy-MM-dd HH:mm:ss" text (the pattern formatDate writes for it); a text in
 * another form comes back unchanged.
 */
fun String.timeAgoFromString(): String {
    val date = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)
    } catch (e: java.text.ParseException) {
        null
    }
    return date?.timeAgo() ?: this
}
