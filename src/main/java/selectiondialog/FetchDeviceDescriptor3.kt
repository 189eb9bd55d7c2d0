/*
 * Loads one page of Status2 items for the URL path of the view model's ticket type context, with
 * the view model's current filter.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.Status2
import id.mit.cts.data.urlPath

internal class FetchDeviceDescriptor3(
    private val viewModel: RemoteListSelectionViewModel
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<Status2> {
    /**
     * ticketTypeContext must be set before this runs; if it is null, the !! throws
     * NullPointerException.
     */
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<Status2> =
        repository.loadTicketItems(
            viewModel.ticketTypeContext!!.urlPath(),
            page,
            viewModel.filter
        )
}
