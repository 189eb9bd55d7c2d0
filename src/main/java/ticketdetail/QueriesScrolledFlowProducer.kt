/*
 * Emits exactly one Scroll action carrying the given query, in the shape of a flow builder block.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Scroll

internal class QueriesScrolledFlowProducer(
    private val query: String
) : suspend (FlowCollector<Scroll>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Scroll>) {
    collector.emit(Scroll(query))
  }
}
