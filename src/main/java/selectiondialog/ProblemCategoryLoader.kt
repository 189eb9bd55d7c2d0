/*
 * Fetches one page of problem categories matching the query string, with no extra filter passed to
 * the repository.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.ProblemCategory

class ProblemCategoryLoader(private val query: String) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<ProblemCategory> {
        return repository.listProblemCategories(query, page)
    }
}
