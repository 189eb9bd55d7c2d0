/*
 * Loads one page of SiteOperatorArea results from loadSearchResults for a keyword and page number.
 * A null keyword is passed as an empty string.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import app.ticket2.SiteOperatorArea

internal class FetchAlarmCategoryLabel5(
    private val keyword: String?
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<SiteOperatorArea> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<SiteOperatorArea> =
        repository.loadSearchResults(
            keyword.orEmpty(),
            page
        )
}
