/*
 * Models the inner ticket_data object of an upload reply: a message, the ticket details and a
 * success flag.
 */
package app.workorder.model

import com.google.gson.annotations.SerializedName

data class WarehouseDocumentUploadTicketSurrogate(
    @SerializedName("message") val message: String,
    @SerializedName("ticket_data") val ticketData: WarehouseDocumentUploadTicketData,
    @SerializedName("success") val isSuccess: Boolean
)
