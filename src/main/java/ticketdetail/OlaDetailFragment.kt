/*
 * Supplies the OLA rows: four non-nested entries for levels zero to three, in that order. Any
 * missing level throws a NullPointerException when the list is built.
 */
package ticketdetail

import app.ticket2.Ticket2

class OlaDetailFragment : AbstractSlaOlaDetailFragment() {
    companion object {
        fun newInstance() = OlaDetailFragment()
    }

    override fun buildItems(ticket: Ticket2): List<SlaDetail> {
        return listOf(
            SlaDetail("OLA L0", ticket.levelZero!!, false),
            SlaDetail("OLA L1", ticket.levelOne!!, false),
            SlaDetail("OLA L2", ticket.levelTwo!!, false),
            SlaDetail("OLA L3", ticket.levelThree!!, false),
        )
    }
}
