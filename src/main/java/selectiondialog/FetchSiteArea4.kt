/*
 * Loads one page of site areas from loadSiteAreas for a keyword and page number. A null keyword is
 * passed as an empty string.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.SiteArea

internal class FetchSiteArea4(
    private val keyword: String?
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<SiteArea> {
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<SiteArea> =
        repository.loadSiteAreas(
            keyword.orEmpty(),
            page
        )
}
