/*
 * Formatting helpers for elapsed time, epoch seconds, millisecond durations and Indonesian month
 * names. Both elapsed formatters take the difference between the receiver and from, truncate it to
 * whole seconds, and split that into hours, minutes and seconds.
 */
package app.common

import java.util.Date

fun Date.formatElapsedHms(from: Date): String {
    // Integer division truncates. A 3725000 ms difference gives 3725 s, which is 1 h, 2 min and 5
    // s, formatted as 01:02:05. A from later than the receiver gives negative parts.
    val elapsedSeconds = (time - from.time) / 1000
    val hours = elapsedSeconds / 3600
    val minutes = (elapsedSeconds % 3600) / 60
    val seconds = (elapsedSeconds % 3600) % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun Date.formatElapsedWords(from: Date): String {
    val elapsedSeconds = (time - from.time) / 1000
    val hours = elapsedSeconds / 3600
    val minutes = (elapsedSeconds % 3600) / 60
    val seconds = (elapsedSeconds % 3600) % 60

    var text = ""
    if (hours > 0) text += "$hours Hours"
    if (minutes > 0) text += (if (text.isEmpty()) "" else " ") + "$minutes Minutes"
    if (seconds > 0) text += (if (text.isEmpty()) "" else " ") + "$seconds Seconds"
    // Zero units are left out, so 3605 s reads "1 Hours 5 Seconds". A negative difference also
    // ends as "0 Seconds".
    if (text.isEmpty()) text = "0 Seconds"

    return text
}

// Replaces English month names with their Indonesian spelling; months spelled the same are not listed.
fun String.indonesianFormat(): String {
    val mapMonths = mapOf(
        "January" to "Januari",
        "February" to "Februari",
        "March" to "Maret",
        "May" to "Mei",
        "June" to "Juni",
        "July" to "Juli",
        "August" to "Agustus",
        "October" to "Oktober",
        "December" to "Desember",
    )

    var localized = ""
    // Only whole words separated by single spaces match, and only exactly, so "March," or "march"
    // stays unchanged. Repeated spaces survive because split yields empty words that are joined
    // back.
    this
        .split(" ")
        .forEachIndexed { index, word: String ->
            val localizedWord =
                mapMonths.keys.find { month ->
                    month == word
                }?.let { mapMonths[it] } ?: word
            if (index > 0) localized += " "
            localized += localizedWord
        }

    return localized
}

val Date.timeAsSeconds: Long
    get() = (time / 1000)

inline val Long?.toTimeString: String
    get() = this?.let {
        // The receiver is in milliseconds, so 3725000 gives 01:02:05. A null receiver gives
        // 00:00:00.
        val hms =
            String.format(
                "%02d:%02d:%02d",
                *arrayOf<Any>(
                    it / 1000 / 3600,
                    it / 1000 % 3600 / 60,
                    it / 1000 % 3600 % 60,
                ),
            )
        hms
    } ?: "00:00:00"
