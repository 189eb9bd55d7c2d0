/*
 * Fetches one page of problem categories through listProblemCategoriesByFilterAlt, passing the
 * query, page and the view model's filter.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.ProblemCategory

class ProblemCategoryPageLoader(
    private val query: String,
    private val viewModel: RemoteListSelectionViewModel
) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<ProblemCategory> {
        // The filter is read each time a page is requested, not captured at construction.
        return repository.listProblemCategoriesByFilterAlt(
            query,
            page,
            viewModel.filter
        )
    }
}
