/*
 * View contract for a delivery-order screen backed by Realm. It exposes the goods list, orders,
 * site and warehouse info, ticket, task id, sort mode and edit and validity flags. It takes goods
 * edits, order selection, submission, loading and empty states, and permit requests for an order
 * id. Orders come two ways. queryOrders returns RealmResults, which Realm keeps current, or null.
 * observeOrders hands back an ArrayList through a Play services Task.
 */
package app.callbacks3

import android.text.TextWatcher
import com.google.android.gms.tasks.Task
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.Goods
import id.mit.ineom.m.android.model.DOSLA
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.model.WarehouseSiteInfo
import io.realm.Realm
import io.realm.RealmResults

interface DeliveryOrderView {
    var goodsList: ArrayList<Goods>
    val position: Int
    val siteInfo: WarehouseSiteInfo?
    val currentOrder: DeliveryOrder?
    val goods2: Goods
    val deliveryOrders: ArrayList<DeliveryOrder>
    val goodsCount: Int
    val warehouse: WarehouseSiteInfo?
    val isLoaded: Boolean
    val isEditable : Boolean
    val ticket : Ticket
    val dosla: DOSLA?
    val realm: Realm
    val isValid: Boolean
    val sortMode: WHTask.WarehouseFragment
    val taskId: Int

    /**
     * Text watchers are added and removed through the view, so callers never touch the underlying
     * text field directly.
     */
    fun removeTextWatcher(textWatcher: TextWatcher)

    fun addTextWatcher(textWatcher: TextWatcher)

    fun clearSelection()

    fun removeGoods(goods: Goods)
    fun setGoods(goods: Goods)
    fun hasChanges(): Boolean
    fun submit()
    fun queryOrders(): RealmResults<DeliveryOrder>?
    fun observeOrders(): Task<ArrayList<DeliveryOrder>>
    fun setDeliveryOrder(deliveryOrder: DeliveryOrder)
    fun setState(state: Int)
    fun showLoading()
    fun hideLoading()
    fun refreshList()
    fun selectDeliveryOrder(doId: Int)
    fun showEmpty()
    fun dismiss()
    fun requestPermitFor(deliveryOrderId: Int)
}
