/*
 * Loads one page of assignee users for the view model's ticket type context, matching the query
 * and the view model's filter.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import app.ticket2.User2
import id.mit.cts.data.urlPath

class ServiceLookupLoader(
    private val viewModel: RemoteListSelectionViewModel,
    private val query: String
) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<User2> {
        // The ticket type context must be set before loading, because the non-null assertion
        // throws if it is null.
        return repository.loadTicketAssigneeUsers(
            viewModel.ticketTypeContext!!.urlPath(),
            query,
            page,
            viewModel.filter
        )
    }
}
