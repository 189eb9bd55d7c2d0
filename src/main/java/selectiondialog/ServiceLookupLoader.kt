package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import ticket.User
import id.mit.cts.data.ticketUrlPath

class ServiceLookupLoader(
    private val viewModel: RemoteListSelectionViewModel,
    private val query: String
) {
    suspend fun createInstance(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<User> {
        // Throws NullPointerException when the view model has no ticket type context; filter
        // params are null without request params.
        return repository.loadTicketAssigneeUsers(
            viewModel.getTicketTypeContext()!!.ticketUrlPath(),
            query,
            page,
            viewModel.getOption().getRequestParams()?.getFilterParams()
        )
    }
}
