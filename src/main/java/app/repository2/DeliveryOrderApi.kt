/*
 * Reads delivery orders by id or by ticket number and adds a note, each as a Flow of Result.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.db.DeliveryOrder
import kotlinx.coroutines.flow.Flow

interface DeliveryOrderApi {
    fun getDeliveryOrder(id: Int): Flow<Result<DeliveryOrder?>>
    fun getDeliveryOrdersByTicket(ticketNumber: String): Flow<Result<List<DeliveryOrder>>>
    fun addNote(doId: Int, note: String): Flow<Result<Boolean>>
}
