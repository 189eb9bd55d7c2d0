/*
 * Broadcast receiver that unregisters itself on its first delivery. When the "form.activity.event"
 * extra is 1, it reads the ticket id, subtype and maintenance form code from the intent. For a
 * nonzero id with form code "WP-01-WORKINGPERMIT", it builds a one-element Ticket list from the id
 * and subtype.
 */
package id.mit.ineom.android.fragment.operationalsupport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import id.mit.ineom.m.android.model.Ticket

class TicketActivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Throws IllegalArgumentException if this receiver is not registered with the given
        // context.
        context.unregisterReceiver(this)
        var ticketId = 0
        var ticketSubtype: String? = null
        var maintenanceformCode: String? = null
        if (intent.hasExtra("form.activity.event") && intent.getIntExtra("form.activity.event", 0) == 1) {
            if (intent.hasExtra("ticket_id")) {
                ticketId = intent.getIntExtra("ticket_id", 0)
            }
            if (intent.hasExtra("ticket_subtype")) {
                ticketSubtype = intent.getStringExtra("ticket_subtype")
            }
            if (intent.hasExtra("maintenanceform_code")) {
                maintenanceformCode = intent.getStringExtra("maintenanceform_code")
            }
            // 0 stands for no id, so a missing ticket_id extra skips the rest.
            if (ticketId != 0) {
                if (maintenanceformCode == "WP-01-WORKINGPERMIT") {
                    val createdTickets = ArrayList<Ticket>()
                    val ticket = Ticket()
                    ticket.setId(ticketId.toString())
                    ticket.setSubType(ticketSubtype)
                    createdTickets.add(ticket)
                }
            }
        }
    }
}
