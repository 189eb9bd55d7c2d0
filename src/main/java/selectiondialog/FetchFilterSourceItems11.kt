/*
 * Loads one page of NeCatalog entries from loadOptionItems. It passes the stored filter parameters
 * (null becomes an empty string), the requested page, and the view model's filter read at call
 * time.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.NeCatalog
import app.ticket2.PagedItems

internal class FetchFilterSourceItems11(
    private val filterParams: String?,
    private val viewModel: RemoteListSelectionViewModel
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<NeCatalog> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<NeCatalog> =
        repository.loadOptionItems(
            filterParams.orEmpty(),
            page,
            viewModel.filter
        )
}
