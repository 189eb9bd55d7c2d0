/*
 * Declares ticket submission, which is delivered as a Flow of Result, and a suspend lookup of a
 * ticket's configuration properties.
 */
package app.asset3

import app.result.Result
import kotlinx.coroutines.flow.Flow
import ticket.TicketProperties
import ticket.TicketRequestResult

interface TicketRepository {

    fun submitTicket(ticketId: Int, note: String): Flow<Result<TicketRequestResult>>

    suspend fun getTicketConfig(ticketId: Int): TicketProperties
}
