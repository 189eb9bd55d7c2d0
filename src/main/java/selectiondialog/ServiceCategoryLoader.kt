/*
 * Fetches one page of service categories matching the query string, with no extra filter passed to
 * the repository.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.ServiceCategory

class ServiceCategoryLoader(private val query: String) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<ServiceCategory> {
        return repository.listServiceCategories(query, page)
    }
}
