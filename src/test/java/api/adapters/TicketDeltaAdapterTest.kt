package api.adapters

import app.ticket2.MutableTicket
import app.ticket2.Sla
import app.ticket2.User2
import id.mit.cts.data.Status2
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.TicketType
import java.util.Date
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import ticket.query.TicketUpdateParam

/** A ticket update sends only what the user changed (the body of the CTS PATCH). */
class TicketDeltaAdapterTest {
    private val sla = Sla(duration = null, maxDuration = null)
    private val original = MutableTicket(
        number = "IM-1", type = TicketType("IM", "Incident", TicketSubtype.empty),
        creator = User2(1, null, "creator", "creator"), createdDate = Date(0),
        status = Status2.InProgress(3, "IP", "In progress"), demarcation = sla, isFtr = false,
        ftr = sla, closing = sla, broadcast = sla, review = sla, response = sla,
        investigation = sla, correction = sla, resolved = sla, closed = sla
    )

    private fun delta(edited: MutableTicket, force: List<String> = emptyList()): String =
        Buffer().also { TicketDeltaAdapter().toJson(it, TicketUpdateParam(original, edited, force)) }.readUtf8()

    @Test
    fun onlyChangedFieldsAreSent() {
        assertEquals("{\"summary\":\"Link down\"}", delta(original.copy(summary = "Link down")))
    }

    @Test
    fun forcedStatusSendsTheTicketAndItsRemark() {
        assertEquals(
            "{\"ticketId\":\"0\",\"ticketNumber\":\"IM-1\",\"status\":\"IP\",\"remark\":\"\"}",
            delta(original.copy(), listOf("status"))
        )
    }
}
