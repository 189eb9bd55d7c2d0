/*
 * Declares a no-argument hook for starting an ETSA ticket request.
 */
package welvolix.detail

interface TicketRequester {
    fun requestTicket()
}
