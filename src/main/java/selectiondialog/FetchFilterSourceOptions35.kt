/*
 * Loads one page of Organization entries from loadGroups. It passes the stored filter parameters
 * (null becomes an empty string), the requested page, and the view model's filter read at call
 * time.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.Organization
import app.ticket2.PagedItems

internal class FetchFilterSourceOptions35(
    private val filterParams: String?,
    private val viewModel: RemoteListSelectionViewModel
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<Organization> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<Organization> =
        repository.loadGroups(
            filterParams.orEmpty(),
            page,
            viewModel.filter
        )
}
