package id.mit.cts.ticketdetail.service

import app.ticket2.Ticket2 as Ticket
import ticketdetail.AbstractSlaOlaDetailFragment
import ticketdetail.SlaDetail

class RelationListFragment :
  AbstractSlaOlaDetailFragment() {

  companion object {

    fun newInstance(): RelationListFragment {
      return RelationListFragment()
    }

  }

  /**
   * The four OLA entries need a non-null SLA, or this throws NullPointerException. The other three
   * rows are labels only and accept null.
   */
  override fun buildItems(ticket: Ticket): List<SlaDetail> {
    return listOf(
        SlaDetail("OLA L0", ticket.targetSla!!, isLabelsOnly = false),
        SlaDetail("DEMARCATION", ticket.pendingSla, isLabelsOnly = true),
        SlaDetail("FTR", ticket.fixSla, isLabelsOnly = true),
        SlaDetail("BROADCAST", ticket.restoreSla, isLabelsOnly = true),
        SlaDetail("OLA L1", ticket.secondarySla!!, isLabelsOnly = false),
        SlaDetail("OLA L2", ticket.workaroundSla!!, isLabelsOnly = false),
        SlaDetail("OLA L3", ticket.escalationSla!!, isLabelsOnly = false)
    )
  }

}
