/*
 * Exposes the source's ticket results as summaries by collecting through NonNullWorkInfoCollector,
 * so the source must emit only Success values or collection throws.
 */
package ticketdetail

import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ticket2.ImmutableTicket
import app.ticket2.Ticket2

class NonNullWorkInfoFlow(
    private val source: Flow<ApiResult<Ticket2>>
) : Flow<ImmutableTicket> {
  override suspend fun collect(collector: FlowCollector<ImmutableTicket>) =
      source.collect(NonNullWorkInfoCollector(collector))
}
