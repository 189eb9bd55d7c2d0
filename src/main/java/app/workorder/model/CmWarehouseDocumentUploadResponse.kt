/*
 * Models a warehouse document upload reply that holds a nested ticket object.
 */
package app.workorder.model

import com.google.gson.annotations.SerializedName

data class CmWarehouseDocumentUploadResponse(
    @SerializedName("result") private val result: Boolean,
    @SerializedName("ticket_data") val requestResult: WarehouseDocumentUploadTicketSurrogate,
) {

    /**
     * Exposes the surrogate's inner ticket data directly.
     */
    val ticketData: WarehouseDocumentUploadTicketData get() = requestResult.ticketData

}
