/*
 * Emits a single ReloadTicket action with a null argument and then completes, in the shape of a
 * flow block.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.ReloadTicket

internal class ReloadTicketFlowProducer : suspend (FlowCollector<ReloadTicket>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<ReloadTicket>) {
    collector.emit(ReloadTicket(null))
  }
}
