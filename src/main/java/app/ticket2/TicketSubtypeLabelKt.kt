/*
 * Gives a ticket subtype's display label by asking its typeInfo with the given context.
 */
package app.ticket2

import android.content.Context
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.typeDisplayName

fun TicketSubtype.ticketSubtypeLabel(context: Context): String =
        typeInfo.typeDisplayName(context)
