/*
 * Maps a ticket severity to a color resource id by upper-casing its code with Locale.ROOT and
 * matching it against four known levels.
 */
package app.common

import app.res2.ColorDrawableIds
import id.mit.cts.data.TicketSeverity
import java.util.Locale

fun TicketSeverity?.toSeverityColor(): Int {
    val severityCode = this?.code
        ?.uppercase(Locale.ROOT)
    return colorForStatus(severityCode)
}

/**
 * A null or unmatched code gets the general status color.
 */
private fun colorForStatus(status: String?): Int = when (status) {
    "CRITICAL" -> ColorDrawableIds.cts_progressCritical
    "MAJOR"    -> ColorDrawableIds.cts_progressMajor
    "MINOR"    -> ColorDrawableIds.cts_progressMinor
    "LOW"      -> ColorDrawableIds.cts_progressLow
    else       -> ColorDrawableIds.cts_ticketStatus_general
}
