/*
 * Loads one page of status change reasons. The repository path comes from statusReasonUrlPath of
 * the view model's ticket type context, not from its urlPath.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.data.statusReasonUrlPath

internal class FetchStatusChangeReason36(
    private val viewModel: RemoteListSelectionViewModel,
    private val filterParams: String?
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<StatusChangeReason> {
    /**
     * Reads ticketTypeContext and filter from the view model on each call; a null context makes !!
     * throw, and null filter parameters are passed as an empty string.
     */
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<StatusChangeReason> =
        repository.loadStatusChangeReasons(
            viewModel.ticketTypeContext!!.statusReasonUrlPath(),
            filterParams.orEmpty(),
            page,
            viewModel.filter
        )
}
