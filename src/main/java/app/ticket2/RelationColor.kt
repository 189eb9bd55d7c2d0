/*
 * Picks a color resource id by matching relationType exactly. A null reference, a null type or any
 * unlisted string gets the general status color.
 */
package app.ticket2

import app.res2.ColorDrawableIds

fun TicketReference?.color(): Int =
    when (this?.relationType) {
        "Initiates"  -> ColorDrawableIds.cts_progressMinor
        "Caused"     -> ColorDrawableIds.cts_progressMajor
        "Caused by"  -> ColorDrawableIds.cts_progressCritical
        "Related to" -> ColorDrawableIds.cts_progressLow
        else         -> ColorDrawableIds.cts_ticketStatus_general
    }
