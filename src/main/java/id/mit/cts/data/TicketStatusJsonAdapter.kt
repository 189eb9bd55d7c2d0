/*
 * Lets Moshi read and write Status2 by going through TicketStatusJson, building Status2 with
 * FACTORY.create from code, id and name in that order.
 */
package id.mit.cts.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TicketStatusJsonAdapter {
    @FromJson
    fun fromJson(ticketStatusJson: TicketStatusJson): Status2 = Status2.FACTORY.create(
        ticketStatusJson.code,
        ticketStatusJson.id,
        ticketStatusJson.name
    )

    @ToJson
    fun toJson(ticketStatus: Status2): TicketStatusJson = TicketStatusJson(
        ticketStatus.id,
        ticketStatus.code,
        ticketStatus.name
    )
}
