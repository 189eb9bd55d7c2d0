/*
 * Implements PendingTicketApi by passing the barcode and ticket id to the wrapped source and
 * returning its flow as is.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.model.PendingTicketModel
import kotlinx.coroutines.flow.Flow

class PendingTicketRepository2(
    private val remoteDataSource: PendingTicketRepository,
) : PendingTicketApi {

    override fun fetchPendingTickets(barcodeNumber: String, ticketId: String): Flow<Result<List<PendingTicketModel>>> {
        return remoteDataSource.fetchPendingTickets(barcodeNumber, ticketId)
    }
}
