/*
 * Loads one page of network categories from listNetworkCategories, given filter parameters and a
 * page number. Null parameters are passed as an empty string.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.NetworkCategory

internal class FetchNetworkCategory12(
    private val filterParams: String?
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<NetworkCategory> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<NetworkCategory> =
        repository.listNetworkCategories(
            filterParams.orEmpty(),
            page
        )
}
