package ticket.update

import id.mit.cts.data.TicketTypeContext

/**
 * Implemented by the screen that hosts a ticket's form fields (the ticket list and detail
 * activities, the WFM bottom sheets, the relation filter). FormFieldView looks it up from its
 * enclosing fragment, else from its activity.
 */
interface ConfirmActionListener {

    /**
     * The ticket type the hosted form belongs to; remote pickers read their lists for it. The
     * list and detail activities answer with theirs (getTicketData).
     */
    fun getTicketData(): TicketTypeContext?
}
