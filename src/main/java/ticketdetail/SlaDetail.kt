/*
 * Holds an Sla together with its display name and a child flag.
 */
package ticketdetail

import app.ticket2.Sla

data class SlaDetail(val name: String, val sla: Sla, val child: Boolean)
