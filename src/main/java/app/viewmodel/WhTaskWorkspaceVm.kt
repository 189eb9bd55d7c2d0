/*
 * Drives a warehouse task workspace by loading a ticket's delivery orders, then the photos of
 * those orders, and by sending item approval requests. Loads run as named jobs on a lazy job
 * manager over viewModelScope, and every emitted result is handed to a callback. ticketNumber is
 * the fallback when no number is passed, so it must be set before the loaders are called without
 * an argument. The nested factory keeps the activity weakly and supplies the default repositories.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.ApiClient
import api.json.ServiceLocator
import app.extensions2.normalizeText
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import id.mit.ineom.m.android.arch.data.DefaultWhDeliveryOrderRepository
import app.repository2.DeliveryOrderApi
import app.repository2.DefaultWhDoPhotoRepository
import app.repository2.WhDoPhotoRepository
import app.result.Result
import app.result.resultFlowToReceiver
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.PhotoModel
import kotlinx.coroutines.flow.Flow
import java.lang.ref.WeakReference

class WhTaskWorkspaceVm internal constructor(
        activity: Activity, private val whDoRepo: DeliveryOrderApi,
        private val whDoPhotoRepo: WhDoPhotoRepository
): ViewModel() {

    private val scope: JobManager by lazy { JobManagerImpl(viewModelScope) }

    val deliveryOrderVm: AdditionalDoPhotoViewModel by lazy {
        AdditionalDoPhotoViewModel(activity, viewModelScope, scope, whDoRepo, whDoPhotoRepo)
    }

    /**
     * Posts the item as "key" with type "warehouseapproval" on top of the common request
     * parameters. The typed reply is emitted as a success.
     */
    fun approveItem(item: Int?): Flow<Result<Unit>> = resultFlowToReceiver {
        val apiClient = ServiceLocator.provideHttpRequester()
        val params = ApiClient.getCommonParams()
        params.put("key", item)
        params.put("type","warehouseapproval")
        val endPoint = "approve_item.json".normalizeText()
        emitSuccess(apiClient.requestTyped(endPoint, params, Unit::class.java))
    }

    /**
     * The default argument reads ticketNumber at call time. Every order result is passed on to
     * handlePhotoListResult, never directly to onResult.
     */
    fun loadDeliveryOrdersWithPhotos(whTicketNumber: String? = ticketNumber, onResult: (Result<List<Pair<DeliveryOrder, PhotoModel>>>) -> Unit) {
        loadDeliveryOrders(whTicketNumber) { doList ->
            handlePhotoListResult(onResult, doList)
        }
    }

    var ticketNumber: String? = null

    fun loadDeliveryOrders(
            whTicketNumber: String? = ticketNumber, onResult: (Result<List<DeliveryOrder>>) -> Unit
    ) {
        // If both the argument and the property are null, it returns without starting a job, and
        // onResult is never called.
        val ticketNumber = whTicketNumber ?: this.ticketNumber ?: return
        // The job name includes the ticket number, so loads for tickets "A1" and "B2" run under
        // different names.
        scope.getJob("getAllAdditionalPhoto_$ticketNumber") {
            whDoRepo.getDeliveryOrdersByTicket(ticketNumber = ticketNumber).collect {
                onResult(it)
            }
        }
    }

    // Once the delivery orders are loaded, fetches the photos belonging to them.
    private fun handlePhotoListResult(
        onResult: (Result<List<Pair<DeliveryOrder, PhotoModel>>>) -> Unit, result: Result<List<DeliveryOrder>>
    ) {
        // Any result other than Success is dropped here, so the caller hears nothing until photos
        // arrive.
        when (result) {
            is Result.Success -> {
                val deliveryOrderIds = result.data.map { it.id }
                // The photo job uses one fixed name regardless of ticket, unlike the order job
                // above.
                scope.getJob("getAllAdditionalPhoto_getPhotoList") {
                    whDoPhotoRepo.getMultipleDoPhotoListAsPair(deliveryOrderIds).collect {
                        onResult(it)
                    }
                }
            }
            else -> {}
        }
    }

    companion object

    class DefaultFactory(activity: Activity): ViewModelProvider.Factory {
        private val activityRef: WeakReference<Activity> = WeakReference(activity)
        /**
         * Throws if the activity has been collected before create is called.
         */
        private val act: Activity get() = activityRef.get() ?: throw IllegalStateException("WHTaskWorkspaceVm.DefaultFactory.act is null")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WhTaskWorkspaceVm::class.java))
                return WhTaskWorkspaceVm(act, DefaultWhDeliveryOrderRepository(), DefaultWhDoPhotoRepository()) as T

            throw IllegalArgumentException("Unknown `modelClass` of '$modelClass'")
        }
    }
}
