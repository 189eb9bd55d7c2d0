/*
 * Builds the SLA detail rows and the timeline checkpoints for a ticket's work info list. Both use
 * the same seven labels in the same order: L0, DEMARCATION, FTR, BROADCAST, then L1 to L3.
 */
package id.mit.cts.ticketdetail.service

import app.ticket2.Ticket2 as Ticket
import app.ticket2.WorkInfo2 as WorkInfo
import ticketdetail.AbstractSlaOlaTimelineFragment
import ticketdetail.WorkInfoSlaDetail
import ticketdetail.WorkInfoSlaTimeline
import ticketdetail.buildSlaDetail
import ticketdetail.findSlaTimeline

class WorkInfoListFragment :
  AbstractSlaOlaTimelineFragment() {

  companion object {

    fun newInstance(): WorkInfoListFragment {
      return WorkInfoListFragment()
    }

  }

  /**
   * listOfNotNull drops any label for which buildSlaDetail returns null, so the result can hold
   * fewer than seven rows. The first four labels all take levelZero, and each !! throws if its
   * level is null.
   */
  override fun createDetailItems(workInfoList: List<WorkInfo>, ticket: Ticket): List<WorkInfoSlaDetail> {
    return listOfNotNull(
        workInfoList.buildSlaDetail("L0", ticket.levelZero!!),
        workInfoList.buildSlaDetail("DEMARCATION", ticket.levelZero!!),
        workInfoList.buildSlaDetail("FTR", ticket.levelZero!!),
        workInfoList.buildSlaDetail("BROADCAST", ticket.levelZero!!),
        workInfoList.buildSlaDetail("L1", ticket.levelOne!!),
        workInfoList.buildSlaDetail("L2", ticket.levelTwo!!),
        workInfoList.buildSlaDetail("L3", ticket.levelThree!!)
    )
  }

  /**
   * listOf keeps all seven entries in label order, whatever findSlaTimeline returns for each.
   */
  override fun createCheckPoints(workInfoList: List<WorkInfo>): List<WorkInfoSlaTimeline> {
    return listOf(
        workInfoList.findSlaTimeline("L0"),
        workInfoList.findSlaTimeline("DEMARCATION"),
        workInfoList.findSlaTimeline("FTR"),
        workInfoList.findSlaTimeline("BROADCAST"),
        workInfoList.findSlaTimeline("L1"),
        workInfoList.findSlaTimeline("L2"),
        workInfoList.findSlaTimeline("L3")
    )
  }
}
