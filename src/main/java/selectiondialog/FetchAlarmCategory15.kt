/*
 * Loads one page of alarm categories that match a keyword, as a suspend function of repository and
 * page number. A null keyword is sent to the repository as an empty string.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.AlarmCategory

internal class FetchAlarmCategory15(
    private val keyword: String?
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<AlarmCategory> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<AlarmCategory> =
        repository.listAlarmCategories(
            keyword.orEmpty(),
            page
        )
}
