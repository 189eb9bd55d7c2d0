/*
 * Supplies the fixed rows for a ticket's SLA/OLA detail list: the top-level OLA entries L0 to L3,
 * with demarcation, FTR and broadcast nested as children after L0.
 */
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

  override fun buildItems(ticket: Ticket): List<SlaDetail> {
    // Each !! throws a NullPointerException if its level field is null. The three child fields are
    // passed through unchecked.
    return listOf(
        SlaDetail("OLA L0", ticket.levelZero!!, child = false),
        SlaDetail("DEMARCATION", ticket.demarcation, child = true),
        SlaDetail("FTR", ticket.ftr, child = true),
        SlaDetail("BROADCAST", ticket.broadcast, child = true),
        SlaDetail("OLA L1", ticket.levelOne!!, child = false),
        SlaDetail("OLA L2", ticket.levelTwo!!, child = false),
        SlaDetail("OLA L3", ticket.levelThree!!, child = false)
    )
  }

}
