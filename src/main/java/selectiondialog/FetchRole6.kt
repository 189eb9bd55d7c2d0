/*
 * Loads one page of roles scoped to the URL path of the view model's ticket type context, with a
 * keyword and the view model's current filter.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.Role
import id.mit.cts.data.urlPath

internal class FetchRole6(
    private val viewModel: RemoteListSelectionViewModel,
    private val keyword: String?
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<Role> {
    /**
     * Requires ticketTypeContext to be non-null when invoked, because the !! throws otherwise; a
     * null keyword becomes an empty string.
     */
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<Role> =
        repository.loadRoles(
            viewModel.ticketTypeContext!!.urlPath(),
            keyword.orEmpty(),
            page,
            viewModel.filter
        )
}
