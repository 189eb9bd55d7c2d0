/*
 * Pages tickets for one URL path and query, narrowed by both a key-value filter map and a
 * selection filter list, through AbstractPagingSource.load.
 */
package app.ticket.data

import androidx.paging.PagingSource.LoadParams
import app.repository3.TicketApi as TicketRepository
import app.ticket2.Ticket2
import ticket.query.SelectionFilterList

class MappedTicketPagingSource(
        private val ticketUrlPath: String,
        private val query: String,
        private val remoteDataSource: TicketRepository,
        private val filterMap: Map<String, String>,
        private val filterSelectionList: SelectionFilterList
) : AbstractPagingSource() {

    override suspend fun loadPage(params: LoadParams<Int>): List<Ticket2> {
        val page = params.key ?: 1
        // loadSize becomes the limit, and the two filters are passed by name so each lands in its
        // own parameter.
        return remoteDataSource.getTicketList(ticketUrlPath, query, page, params.loadSize,
                queryFilterMap = filterMap, selectionFilterList = filterSelectionList)
    }
}
