package reopen

import androidx.lifecycle.ViewModel
import app.repository3.TicketApi2
import app.ticket2.EmptyObject
import app.ticket2.Ticket2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.param.ReopenTicketParam
import kotlinx.coroutines.flow.Flow

/**
 * Bound to one ticket, so every reopenTicket call targets it, sending its id as a string in
 * ReopenTicketParam.
 */
class ReopenTicketViewModel(
    private val ticket: Ticket2,
    private val ticketRepository: TicketApi2
) : ViewModel() {

    /**
     * Changing ticket's state to reopened
     *
     * @param remark (require) remark for reopening ticket
     * @param description (optional) additional description for the remark
     */
    fun reopenTicket(remark: String, description: String? = null): Flow<ApiResult<EmptyObject>> =
        ticketRepository.reopenTicket(
            ticket = ticket,
            param = ReopenTicketParam(ticket.id.toString(), remark, description)
        )
}
