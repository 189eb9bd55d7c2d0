/*
 * Declares fetching pending tickets for an asset barcode and ticket id as a Flow of Result.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.model.PendingTicketModel
import kotlinx.coroutines.flow.Flow

interface PendingTicketApi {
  fun fetchPendingTickets(barcodeNumber: String, ticketId: String): Flow<Result<List<PendingTicketModel>>>
}
