package id.mit.ineom.m.android.model

import hf.c_2

/**
 * One entry of EATPList.ticketRefs; all three fields are non-null.
 */
data class EATPTicketReference(
    @c_2("ticket_id") val ticketId: Int,
    @c_2("ticket_number") val ticketNumber: String,
    @c_2("ticketsubtype_name") val ticketSubtypeName: String
)
