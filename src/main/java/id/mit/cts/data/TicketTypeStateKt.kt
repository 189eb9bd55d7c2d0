package id.mit.cts.data

/**
 * A problem ticket changes status on the problem sheet (with its reasons), a service ticket on the
 * service sheet; other types on the plain status sheet.
 */
fun TicketTypeContext.isActiveType(): Boolean = isProblemType()

fun TicketTypeContext.isInactiveType(): Boolean = isServiceType()
