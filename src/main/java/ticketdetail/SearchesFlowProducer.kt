/*
 * Emits one Search action for the query it was built with and then returns.
 */
package ticketdetail

import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Search

internal class SearchesFlowProducer(
    private val query: String
) : suspend (FlowCollector<Search>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Search>) {
    collector.emit(Search(query))
  }
}
