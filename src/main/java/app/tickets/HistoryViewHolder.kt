/*
 * Binds a history ticket row. The shared ticket row binding in TicketViewHolder runs first, then
 * status, severity and relation tags are filled from the ticket, each with its own color. A tag
 * whose text is null is hidden, so a ticket without a severity or reference shows fewer tags.
 */
package app.tickets

import app.common.color as statusColor
import app.common.toSeverityColor
import app.result.User2
import app.ticket2.Ticket2
import app.ticket2.color as relationColor
import app.ui.binding3.TicketFaultItemBinding
import java.text.SimpleDateFormat

class HistoryViewHolder(
    private val viewBinding: TicketFaultItemBinding,
    dateFormat: SimpleDateFormat,
    multiSelection: Boolean,
    isSelected: ((item: Ticket2?, pos: Int?) -> Boolean)?,
    action: ((item: Ticket2?, pos: Int?) -> Unit)?,
) : TicketViewHolder(dateFormat, viewBinding.root, multiSelection, isSelected, action) {

    override fun bind3(user: User2, ticket: Ticket2) {
        super.bind3(user, ticket)
        with(viewBinding) {
            bindTag(
                textStatus,
                ticket.status.name,
                ticket.status.statusColor()
            )
            bindTag(
                textSeverity,
                ticket.severity?.name,
                ticket.severity.toSeverityColor()
            )
            // A null ticketReferences gives null text, which hides the relation tag.
            bindTag(
                textRelation,
                ticket.ticketReferences?.relationType,
                ticket.ticketReferences.relationColor()
            )
        }
    }
}
