package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import kotlinx.coroutines.flow.FlowCollector
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Scroll
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction.Search
import ticketdetail.SharedTicketDetailViewModel.TicketDetailUiState

class QueryPairCollector<T>(
    private val collector: FlowCollector<TicketDetailUiState>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Values must be Pair<Search, Scroll>. Example: search "a" with scroll "b" gives hasNotScrollForCurrentSearch
    // true, while "a" and "a" gives false.
    val (search, scroll) = value as Pair<Search, Scroll>
    // A search is needed when the searched query differs from the scrolled one.
    TicketDetailUiState(
        query = search.query,
        lastQueryScrolled = scroll.currentQuery,
        hasNotScrollForCurrentSearch = search.query != scroll.currentQuery
    ).run {
      collector.emit(this)
    }
  }
}
