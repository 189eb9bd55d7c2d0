/*
 * Pages tickets for one URL path, search query and selection filter; AbstractPagingSource.load
 * calls loadPage and derives the previous and next keys from the page number.
 */
package app.ticket.data

import androidx.paging.PagingSource.LoadParams
import app.repository3.TicketApi as TicketRepository
import app.ticket2.Ticket2
import ticket.query.SelectionFilterList

class FilteredTicketPagingSource(
        private val ticketUrlPath: String,
        private val query: String,
        private val filter: SelectionFilterList,
        private val remoteDataSource: TicketRepository
) : AbstractPagingSource() {

    override suspend fun loadPage(params: LoadParams<Int>): List<Ticket2> {
        // A null key is the initial load and maps to page 1, the same default that load uses.
        val page = params.key ?: 1
        return remoteDataSource.getChildRelationTicketList(ticketUrlPath, query, filter, page, params.loadSize)
    }
}
