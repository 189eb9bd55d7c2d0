/*
 * Turns each Search and Scroll pair from the source into one TicketDetailUiState via
 * QueryPairCollector, which flags whether the searched query differs from the last scrolled one.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Scroll
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Search
import ticketdetail.SharedTicketDetailViewModel.TicketDetailUiState

class QueryPairFlow(
    private val source: Flow<Pair<Search, Scroll>>
) : Flow<TicketDetailUiState> {
    override suspend fun collect(collector: FlowCollector<TicketDetailUiState>) {
        source.collect(QueryPairCollector(collector))
    }

}
