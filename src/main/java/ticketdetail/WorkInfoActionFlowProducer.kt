/*
 * Emits a single LoadWorkInfo action built with its default constructor and then finishes, in the
 * shape of a flow block.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.LoadWorkInfo

internal class WorkInfoActionFlowProducer : suspend (FlowCollector<LoadWorkInfo>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<LoadWorkInfo>) {
    collector.emit(LoadWorkInfo())
  }
}
