/*
 * A named state's chosen WorkInfo2 entry, null if none matched, with its derived status.
 */
package ticketdetail

import app.ticket2.WorkInfo2

data class WorkInfoSlaTimeline(
    val name: String,
    val status: TicketStatus2,
    val workInfo: WorkInfo2?
)
