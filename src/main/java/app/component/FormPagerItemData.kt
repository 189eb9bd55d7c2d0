/*
 * Pager items expose a header and the ticket form they show.
 */
package app.component

import app.form3.TicketForm

interface FormPagerItemData {
    val header: String
    val formQueryData: TicketForm
}
