/*
 * Loads one page of network categories through listNetworkCategoriesByFilterAlt. It passes the
 * stored filter parameters (null becomes an empty string), the page number, and the view model's
 * filter as read on each call.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.NetworkCategory

internal class FetchNetworkCategory14(
    private val filterParams: String?,
    private val viewModel: RemoteListSelectionViewModel
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<NetworkCategory> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<NetworkCategory> =
        repository.listNetworkCategoriesByFilterAlt(
            filterParams.orEmpty(),
            page,
            viewModel.filter
        )
}
