/*
 * Fetches one page of resolution categories matching the query string, with no extra filter passed
 * to the repository.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.ResolutionCategory

class ResolutionCategoryLoader(private val query: String) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<ResolutionCategory> {
        return repository.listResolutionCategories(query, page)
    }
}
