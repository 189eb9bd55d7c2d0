/*
 * On a successful result, emits ReloadTicket(null) to events. A null report title sends the reload
 * down the repository path in collectTicketDetails, and a failed result emits nothing.
 */
package ticketdetail

import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import id.mit.cts.data.ApiResult
import id.mit.cts.data.isSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ticket2.EmptyObject

private suspend fun handleAddResult(
    events: MutableSharedFlow<TicketDetailAction>,
    result: ApiResult<EmptyObject>
) {
    if (result.isSuccess()) {
        events.emit(TicketDetailAction.ReloadTicket(null))
    }
}
