/*
 * Maps each pair in the source to a MutableTicket by collecting through TicketInfoCollector,
 * discarding the pair's first element.
 */
package ticketdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ticket2.MutableTicket
import app.ticket2.Ticket2

class TicketInfoFlow(
    private val source: Flow<Pair<*, Ticket2>>
) : Flow<MutableTicket> {
  override suspend fun collect(collector: FlowCollector<MutableTicket>) =
      source.collect(TicketInfoCollector(collector))
}
