/*
 * Reads and writes DeliveryOrder records in the default Realm on the IO dispatcher, and wraps each
 * outcome in a Result flow. Reads copy records out of Realm before the instance closes, so callers
 * get detached objects. addNote chains a read and a write: it edits the fetched copy, then passes
 * on the save's results.
 */
package id.mit.ineom.m.android.arch.data

import app.repository2.DeliveryOrderApi
import app.repository2.firstSuccess
import app.result.Result
import app.result.resultFlowToReceiver
import id.mit.ineom.m.android.db.DeliveryOrder
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DefaultWhDeliveryOrderRepository : DeliveryOrderApi {

    override fun getDeliveryOrder(id: Int): Flow<Result<DeliveryOrder?>> =
        resultFlowToReceiver {
            val deliveryOrder = withContext(Dispatchers.IO) {
                // copyFromRealm is needed because use closes the Realm, and managed objects stop
                // being readable once it closes.
                Realm.getDefaultInstance().use {
                    it.where(DeliveryOrder::class.java)
                        .equalTo("id", id)
                        .findFirst()
                        ?.let { dor ->
                            it.copyFromRealm(dor)
                        }
                }
            }
            emitSuccess(deliveryOrder)
        }

    override fun getDeliveryOrdersByTicket(ticketNumber: String): Flow<Result<List<DeliveryOrder>>> =
        resultFlowToReceiver {
            val deliveryOrders = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use {
                    it.where(DeliveryOrder::class.java)
                        .equalTo("ticketNumber", ticketNumber)
                        .findAll()
                        ?.let { dorList ->
                            it.copyFromRealm(dorList)
                        }
                }
            }
            // A null query result becomes an empty list, so callers never receive null.
            emitSuccess(deliveryOrders ?: listOf())
        }

    override fun addNote(id: Int, note: String): Flow<Result<Boolean>> =
        resultFlowToReceiver {
            val deliveryOrder = getDeliveryOrder(id).firstSuccess()

            // A missing id emits success(false), not an error.
            if (deliveryOrder == null) {
                emitSuccess(false)
            } else {
                // The copy is detached, so this edit needs no transaction; it persists only
                // through setDeliveryOrder.
                deliveryOrder.deliveryNote = note
                setDeliveryOrder(deliveryOrder).collect { emit(it) }
            }
        }

    fun setDeliveryOrder(data: DeliveryOrder): Flow<Result<Boolean>> = resultFlowToReceiver {
        val result = withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use {
                try {
                    // copyToRealmOrUpdate inserts data or overwrites the stored record with the
                    // same primary key.
                    it.executeTransaction { realm ->
                        realm.copyToRealmOrUpdate(data)
                    }
                    return@use true
                } catch (ex: Exception) {}
                return@use false
            }
        }
        emitSuccess(result)
    }

}
