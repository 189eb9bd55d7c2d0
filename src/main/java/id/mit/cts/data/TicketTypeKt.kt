/*
 * Extension functions that give TicketTypeContext a member-style API: the three path helpers
 * forward to the cached companion lookups, the two predicates test for one type, and
 * typeDisplayName picks a localized label.
 */
package id.mit.cts.data

import android.content.Context
import exception.UnsupportedTicketTypeException
import app.ticket2.CmtType
import app.ticket2.EmtType
import app.ticket2.ImtType
import app.ticket2.PmtType
import app.ticket2.SmtType
import app.res2.StringResources

fun TicketTypeContext.statusReasonUrlPath(): String = TicketTypeContext.statusReasonUrlPath(this)

fun TicketTypeContext.typeUrlPath(): String = TicketTypeContext.typeUrlPath(this)

fun TicketTypeContext.urlPath(): String = TicketTypeContext.ticketUrlPath(this)

fun TicketTypeContext.isProblemType(): Boolean = this is PmtType

fun TicketTypeContext.isServiceType(): Boolean = this is SmtType

/**
 * UnknownTicketType throws UnsupportedTicketTypeException; CmtType is labelled with
 * cts_changeManagement, a different resource from the one fromTitle matches it against.
 */
fun TicketTypeContext.typeDisplayName(context: Context): String = when (this) {
    CmtType -> context.getString(StringResources.cts_changeManagement)
    EmtType -> context.getString(StringResources.cts_eventManagement)
    ImtType -> context.getString(StringResources.cts_incidentManagement)
    PmtType -> context.getString(StringResources.cts_problemManagement)
    SmtType -> context.getString(StringResources.cts_serviceManagement)
    is TicketTypeContext.UnknownTicketType -> throw UnsupportedTicketTypeException()
    else -> throw NoWhenBranchMatchedException()
}
