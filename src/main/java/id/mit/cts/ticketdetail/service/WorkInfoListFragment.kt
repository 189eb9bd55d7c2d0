package id.mit.cts.ticketdetail.service

import app.ticket2.Ticket
import app.ticket2.WorkInfo
import ticketdetail.AbstractSlaOlaTimelineFragment
import ticketdetail.SlaDetail2
import ticketdetail.SlaTimeline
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
   * Every argument is evaluated before listOfNotNull runs, so a null SLA throws even when
   * workInfoList is empty. L0, DEMARCATION, FTR and BROADCAST all use acknowledgeSla.
   */
  override fun createDetailItems(workInfoList: List<WorkInfo>, ticket: Ticket): List<SlaDetail2> {
    return listOfNotNull(
        workInfoList.buildSlaDetail("L0", ticket.acknowledgeSla!!),
        workInfoList.buildSlaDetail("DEMARCATION", ticket.acknowledgeSla!!),
        workInfoList.buildSlaDetail("FTR", ticket.acknowledgeSla!!),
        workInfoList.buildSlaDetail("BROADCAST", ticket.acknowledgeSla!!),
        workInfoList.buildSlaDetail("L1", ticket.secondarySla!!),
        workInfoList.buildSlaDetail("L2", ticket.workaroundSla!!),
        workInfoList.buildSlaDetail("L3", ticket.escalationSla!!)
    )
  }

  /**
   * The seven checkpoints follow the stage order of createDetailItems. Their indexes match only
   * when no detail was dropped as null there.
   */
  override fun createCheckPoints(workInfoList: List<WorkInfo>): List<SlaTimeline> {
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
