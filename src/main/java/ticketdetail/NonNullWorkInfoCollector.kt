/*
 * Casts each value to ApiResult.Success of Ticket2 and emits the ticket's summary; any other
 * ApiResult fails the cast with ClassCastException.
 */
package ticketdetail

import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.ticket2.ImmutableTicket
import app.ticket2.Ticket2
import app.ticket2.toSummary

class NonNullWorkInfoCollector<T>(
    private val collector: FlowCollector<ImmutableTicket>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Only non-null summaries are passed on.
    (value as ApiResult.Success<Ticket2>).value.run {
      toSummary()
    }?.run {
      collector.emit(this)
    }
  }
}
