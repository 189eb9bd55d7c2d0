/*
 * One SLA result row: label, elapsed-time text, meet status and resolver name.
 */
package ticketdetail

import app.ticket2.MeetStatus

data class WorkInfoSlaDetail(
    val name: String,
    val durationDiffString: String,
    val status: MeetStatus,
    val actor: String?,
)
