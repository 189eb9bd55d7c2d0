/*
 * Fetches one page of resolution categories matching the query, narrowed by the filter held on the
 * view model.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.ResolutionCategory

class ResolutionCategoryFilterLoader(
    private val query: String,
    private val viewModel: RemoteListSelectionViewModel
) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<ResolutionCategory> {
        // The filter is read on every call, so a filter change affects the next page requested.
        return repository.listResolutionCategoriesByFilter(
            query,
            page,
            viewModel.filter
        )
    }
}
