/*
 * Derives SLA views from a ticket's WorkInfo2 history, matching states by case-insensitive prefix.
 * findSlaTimeline picks one entry for a named state and labels it resolved or unprocessed.
 * buildSlaDetail measures the span from the oldest matching entry to the newest resolved one
 * against the SLA limit. Both use resolveStatus.
 */
package ticketdetail

import app.common.formatElapsedWords
import app.ticket2.MeetStatus
import app.ticket2.Sla
import app.ticket2.WorkInfo2
import id.mit.cts.data.Status2

fun List<WorkInfo2>.findSlaTimeline(name: String): WorkInfoSlaTimeline {
    val workInfo = this
        .filter { it.state?.startsWith(name, true) == true }
        // Of "<from> -> <to>" states, keep only those leaving <name>
        .filter {
            val splitState = it.state?.split("->")
            // For name "Assigned", the entry "Assigned -> Done" is kept and "Assigned2 -> X" is
            // dropped; states without exactly one arrow always pass.
            if (splitState?.size == 2) splitState[0].trim() == name
            else true
        }
        // States containing "->" sort after the others; otherwise later times sort first
        .minWithOrNull(
            Comparator { a, b ->
                when {
                    a.state?.contains("->") == true -> 1
                    b.state?.contains("->") == true -> -1
                    else -> b.time.compareTo(a.time)
                }
            }
        )

    return buildTimeline(workInfo, name)
}

private fun buildTimeline(workInfo: WorkInfo2?, stateName: String): WorkInfoSlaTimeline =
    workInfo?.let {
        val status = resolveStatus(it.ticketStatus, it.state)
        WorkInfoSlaTimeline(stateName, status, workInfo)
    } ?: WorkInfoSlaTimeline(stateName, TicketStatus2.UNPROCESSED, null)

fun List<WorkInfo2>.buildSlaDetail(name: String, sla: Sla): WorkInfoSlaDetail? {
    val startStateName = name
    val workInfoTimeline = this
        .filter { it.state?.startsWith(startStateName, true) == true }
        .sortedWith { a, b -> b.time.compareTo(a.time) }

    val resolvedTimeline = workInfoTimeline
        .firstOrNull { resolveStatus(it.ticketStatus, it.state) == TicketStatus2.RESOLVED } ?: return null
    // The oldest matching entry, because the list is sorted newest first; the list is non-empty
    // because a resolved entry was found.
    val processedTimeline = workInfoTimeline.last()

    // The newest resolved entry is never older than the oldest entry, so the difference is at
    // least 0; a null maxDuration compares against 0 and never meets. A difference of 1800000
    // meets only if maxDuration is above it.
    val isMeet = (resolvedTimeline.time.time - processedTimeline.time.time) < (sla.maxDuration
        ?: 0)
    return WorkInfoSlaDetail(
        "OLA $name",
        resolvedTimeline.time.formatElapsedWords(processedTimeline.time),
        if (isMeet) MeetStatus.MEET else MeetStatus.NOT_MEET,
        resolvedTimeline.user?.getFullName()
    )
}

private fun resolveStatus(status: Status2, state: String?) =
    if (status.code.equals("RESOLVED", true) || state?.contains("->") == true)
        TicketStatus2.RESOLVED
    else TicketStatus2.UNPROCESSED
