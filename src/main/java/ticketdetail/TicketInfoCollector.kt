/*
 * Takes the second element of each received Pair, a Ticket2, and emits its toDetailsWithChild
 * result; the first element is ignored.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import app.ticket2.MutableTicket
import app.ticket2.Ticket2
import app.ticket2.toDetailsWithChild

class TicketInfoCollector<T>(
    private val collector: FlowCollector<MutableTicket>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    val ticket = (value as Pair<*, Ticket2>).second
    ticket.toDetailsWithChild().run {
      collector.emit(this)
    }
  }
}
