/*
 * Formats a count of seconds as one truncated unit, with 30-day months shown as "m" and 365-day
 * years as "y"; for example 7200 gives "2 h" and 89 gives "1 min".
 */
package app.ui6

fun Long.formatDuration(): String {
    return when {
        this in 0..<60 -> "$this sec"
        this in 60..<3600 -> "${this / 60} min"
        this in 3600..<86400 -> "${this / 3600} h"
        this in 86400..<2592000 -> "${this / 86400} d"
        this in 2592000..<31536000 -> "${this / 2592000} m"
        else -> "${this / 31536000} y"
    }
}
