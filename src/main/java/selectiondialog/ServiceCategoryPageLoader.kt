/*
 * Fetches one page of service categories through listServiceCategoriesByFilterAlt, passing the
 * query, page and the view model's filter.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.ServiceCategory

class ServiceCategoryPageLoader(
    private val query: String,
    private val viewModel: RemoteListSelectionViewModel
) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<ServiceCategory> {
        // The filter is read each time a page is requested, not captured at construction.
        return repository.listServiceCategoriesByFilterAlt(
            query,
            page,
            viewModel.filter
        )
    }
}
