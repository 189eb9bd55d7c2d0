/*
 * Forwards pending-ticket lookups by barcode number and ticket id to the repository, which
 * defaults to the one ServiceLocator.createCacheStore returns; the flow is returned without being
 * collected.
 */
package app.cyretor

import androidx.lifecycle.ViewModel
import app.repository2.PendingTicketApi
import app.result.Result
import id.mit.ineom.m.android.model.PendingTicketModel
import api.json.ServiceLocator
import kotlinx.coroutines.flow.Flow

class PendingTicketViewModel(
    private val repository : PendingTicketApi = ServiceLocator.createCacheStore()
) : ViewModel() {

    fun getPendingTickets(barcodeNumber : String, ticketId : String) : Flow<Result<List<PendingTicketModel>>> {
        return repository.fetchPendingTickets(barcodeNumber, ticketId)
    }
}
