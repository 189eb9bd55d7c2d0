/*
 * Loads one page of alarm categories through the repository's filter query. It passes the stored
 * filter parameters (null becomes an empty string), the page number, and the view model's filter
 * as read when invoked.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.AlarmCategory

internal class FetchAlarmCategory16(
    private val filterParams: String?,
    private val viewModel: RemoteListSelectionViewModel
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<AlarmCategory> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<AlarmCategory> =
        repository.listAlarmCategoriesByFilter(
            filterParams.orEmpty(),
            page,
            viewModel.filter
        )
}
