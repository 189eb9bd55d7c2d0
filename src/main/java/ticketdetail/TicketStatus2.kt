/*
 * Three ticket states: resolved, in progress and unprocessed.
 */
package ticketdetail

enum class TicketStatus2 {
    RESOLVED, IN_PROGRESS, UNPROCESSED
}
