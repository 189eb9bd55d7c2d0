/*
 * Converts between the domain TicketFilter and the flat TicketFilterJson, so Moshi handles a
 * TicketFilter through the generated TicketFilterJson adapter. The subtype's code and name become
 * two top-level fields on write and are rebuilt into a TicketSubtype on read.
 */
package id.mit.cts.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ticket2.TicketFilter

class TicketFilterJsonAdapter {

    @ToJson
    fun toJson(ticketFilter: TicketFilter): TicketFilterJson {
        // Arguments are positional and follow the TicketFilterJson constructor order; description
        // is not passed, so it takes its default of null.
        return TicketFilterJson(ticketFilter.ticketSubtype.code, ticketFilter.ticketSubtype.name,
                ticketFilter.id, ticketFilter.code, ticketFilter.name, ticketFilter.label, ticketFilter.index, ticketFilter.selectionFilterList)
    }

    @FromJson
    fun fromJson(ticketFilterJson: TicketFilterJson): TicketFilter {
        // Argument order must match the TicketFilter constructor, with the subtype last.
        return TicketFilter(ticketFilterJson.filterListId, ticketFilterJson.filterListCode, ticketFilterJson.filterListName,
                ticketFilterJson.filterListLabel, ticketFilterJson.filterListOrder, ticketFilterJson.filterListParams, ticketFilterJson.filterListDescription,
                TicketSubtype(code = ticketFilterJson.ticketSubtypeCode, name = ticketFilterJson.ticketSubtypeName))
    }

}
