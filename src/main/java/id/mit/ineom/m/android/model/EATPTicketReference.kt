/*
 * Holds one ticket that an EATPList references, mapping its id, number and subtype name from JSON
 * keys.
 */
package id.mit.ineom.m.android.model

import com.google.gson.annotations.SerializedName

data class EATPTicketReference(
    @SerializedName("ticket_id") val ticketId: Int,
    @SerializedName("ticket_number") val ticketNumber: String,
    @SerializedName("ticketsubtype_name") val ticketSubtypeName: String
)
