/*
 * Fetches one page of ticket impacts; it takes no query or filter, so only the page number varies.
 */
package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.TicketImpact

class TicketImpactLoader {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<TicketImpact> {
        return repository.loadTicketImpacts(page)
    }
}
