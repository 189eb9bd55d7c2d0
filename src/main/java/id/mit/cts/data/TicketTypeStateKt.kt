package id.mit.cts.data

/**
 * A ticket type the app knows (incident, event, service, problem, change) is active; a type read
 * from an unknown code is not.
 */
fun TicketTypeContext.isActiveType(): Boolean = this !is TicketTypeContext.UnknownTicketType

fun TicketTypeContext.isInactiveType(): Boolean = this is TicketTypeContext.UnknownTicketType
