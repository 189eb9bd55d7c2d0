/*
 * Declares a single asynchronous operation that fetches a ticket's detail as a JSON object task.
 */
package id.mit.ineom.m.android

import id.mit.ineom.m.android.model.Ticket

import org.json.JSONObject

import com.google.android.gms.tasks.Task

interface RelatedTicketCallback {

    fun fetchTicketDetail(item: Ticket) : Task<JSONObject>
}
