/*
 * Pages the tickets related to one ticket number, under a URL path and search query, through
 * AbstractPagingSource.load.
 */
package app.ticket.data

import androidx.paging.PagingSource.LoadParams
import app.repository3.TicketApi as TicketRepository
import app.ticket2.Ticket2

class TicketNumberPagingSource(
        private val ticketUrlPath: String,
        private val ticketNumber: String,
        private val query: String,
        private val remoteDataSource: TicketRepository
) : AbstractPagingSource() {

    override suspend fun loadPage(params: LoadParams<Int>): List<Ticket2> {
        val page = params.key ?: 1
        // loadSize is sent as the limit for getRelatedTicketList.
        return remoteDataSource.getRelatedTicketList(ticketUrlPath, ticketNumber, query, page, params.loadSize)
    }
}
