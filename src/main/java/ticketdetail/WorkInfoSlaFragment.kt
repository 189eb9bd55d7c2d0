/*
 * Supplies the SLA timeline for four levels labelled NSOC, L1, L2 and L3, in that order. Detail
 * items drop any level for which buildSlaDetail returns null, while all four checkpoints are
 * always kept. A missing ticket level throws a NullPointerException.
 */
package ticketdetail

import app.ticket2.Ticket2
import app.ticket2.WorkInfo2

class WorkInfoSlaFragment : AbstractSlaOlaTimelineFragment() {
    companion object {
        fun create() = WorkInfoSlaFragment()
    }

    override fun createDetailItems(
        workInfoList: List<WorkInfo2>,
        ticket: Ticket2
    ): List<WorkInfoSlaDetail> {
        return listOfNotNull(
            workInfoList.buildSlaDetail("NSOC", ticket.levelZero!!),
            workInfoList.buildSlaDetail("L1", ticket.levelOne!!),
            workInfoList.buildSlaDetail("L2", ticket.levelTwo!!),
            workInfoList.buildSlaDetail("L3", ticket.levelThree!!),
        )
    }

    override fun createCheckPoints(workInfoList: List<WorkInfo2>): List<WorkInfoSlaTimeline> {
        return listOf(
            workInfoList.findSlaTimeline("NSOC"),
            workInfoList.findSlaTimeline("L1"),
            workInfoList.findSlaTimeline("L2"),
            workInfoList.findSlaTimeline("L3")
        )
    }
}
