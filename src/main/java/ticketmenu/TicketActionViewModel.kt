/*
 * Sends ticket actions to the ticket repository and returns each call's flow of ApiResult for the
 * caller to collect. Remark, take-over and resolve calls build the URL path from the ticket type
 * context and address the ticket by number; redispatch passes the whole ticket and the chosen
 * assignee and group instead.
 */
package ticketmenu

import androidx.lifecycle.ViewModel
import app.repository3.TicketApi2
import app.ticket2.EmptyObject
import app.ticket2.Organization
import app.ticket2.Ticket2
import app.ticket2.User2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.data.param.TakeOverTicketParam
import id.mit.cts.data.param.TicketResolutionParam
import id.mit.cts.data.TicketTypeContext.Companion.ticketUrlPath
import kotlinx.coroutines.flow.Flow
import ticket.query.WorkInfoParam

open class TicketActionViewModel(
    private val ticketTypeContext: TicketTypeContext,
    private val ticketRepository: TicketApi2
) : ViewModel() {

    /**
     * Wraps the remark with the ticket number in a WorkInfoParam sent through applyTicketAction.
     */
    fun addRemark(ticket: Ticket2, remark: String): Flow<ApiResult<EmptyObject>> {
        return ticketRepository.applyTicketAction(
            ticketUrlPath(ticketTypeContext),
            ticket.number,
            WorkInfoParam(
                ticket.number,
                remark
            )
        )
    }

    /**
     * Uses neither the URL path nor the type context; assignee and group are both nullable and
     * passed through as given.
     */
    fun redispatch(ticket: Ticket2, assignee: User2?, group: Organization?): Flow<ApiResult<EmptyObject>> {
        return ticketRepository.assignTicket(ticket, assignee, group)
    }

    /**
     * The assignee is a plain string placed in TakeOverTicketParam.
     */
    fun takeOver(ticket: Ticket2, assignee: String): Flow<ApiResult<EmptyObject>> {
        return ticketRepository.takeOverTicket(
            ticketUrlPath(ticketTypeContext),
            ticket.number,
            TakeOverTicketParam(
                assignee
            )
        )
    }

    /**
     * Only the third category may be null; the param repeats the ticket's id and number alongside
     * the URL number.
     */
    fun resolveTicket(
        ticket: Ticket2,
        resolution: String,
        resolutionCat1: String,
        resolutionCat2: String,
        resolutionCat3: String?,
        rootCause: String
    ): Flow<ApiResult<EmptyObject>> {
        return ticketRepository.resolveTicket(
            ticketUrlPath(ticketTypeContext),
            ticket.number,
            TicketResolutionParam(
                resolution = resolution,
                resolutionCat1 = resolutionCat1,
                resolutionCat2 = resolutionCat2,
                resolutionCat3 = resolutionCat3,
                rootCause = rootCause,
                ticketId = ticket.id,
                ticketNumber = ticket.number
            )
        )
    }
}
