/*
 * Backs a delivery order detail screen by creating an AdditionalDoPhotoViewModel lazily and
 * running note saving as a named job over viewModelScope. setDeliveryNote sends the note, then on
 * success asks the nested view model to reload the order. A save failure is shown as a toast only
 * when a FragmentActivity is passed. The nested factory holds the activity weakly and builds the
 * view model with the default repositories.
 */
package app.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.extensions2.handleResult
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import id.mit.ineom.m.android.arch.data.DefaultWhDeliveryOrderRepository
import app.repository2.DeliveryOrderApi
import app.repository2.DefaultWhDoPhotoRepository
import app.repository2.WhDoPhotoRepository
import app.result.isSuccess
import id.mit.ineom.m.android.StringResourceIds
import java.lang.ref.WeakReference

class DeliveryOrderDetailVm internal constructor(
        activity: Activity,
        private val whDoRepository: DeliveryOrderApi,
        private val whDoPhotoRepository: WhDoPhotoRepository
): ViewModel() {

    private val scope: JobManager by lazy { JobManagerImpl(viewModelScope) }

    val deliveryOrderVm: AdditionalDoPhotoViewModel by lazy {
        AdditionalDoPhotoViewModel(activity, viewModelScope, scope, whDoRepository, whDoPhotoRepository)
    }
    /**
     * Delegates to the nested view model, so reading it creates that view model on first access.
     */
    val doId: Int? get() = deliveryOrderVm.doId

    fun setDeliveryNote(note: String?, doId: Int? = null, context: FragmentActivity? = null) {
        // An explicit doId wins over the nested view model's; if both are null nothing is sent.
        val id = doId ?: this.doId ?: return
        scope.getJob("setDoNote") {
            // A null note is sent as an empty string.
            whDoRepository.addNote(id, note.orEmpty()).collect { r ->
                when {
                    // With a context, handleResult passes the boolean outcome to onSuccess.
                    // Without one, only a successful result triggers the reload and failures pass
                    // silently.
                    context != null -> r.handleResult(context, onSuccess = { isSuccess ->
                        if (isSuccess) {
                            deliveryOrderVm.collectDeliveryOrder(id)
                        } else {
                            Toast.makeText(context, StringResourceIds.text_error_occurs_when_saving_note, Toast.LENGTH_SHORT).show()
                        }
                    })
                    r.isSuccess() -> deliveryOrderVm.collectDeliveryOrder(id)
                }
            }
        }
    }

    class DefaultVmFactory(activity: Activity): ViewModelProvider.Factory {
        private val activityRef: WeakReference<Activity>
        /**
         * Throws once the activity has been garbage collected, so create must run while the
         * activity is alive.
         */
        private val act: Activity get() = activityRef.get() ?: throw IllegalStateException("DeliveryOrderDetailVm.DefaultVmFactory.act is null")
        init {
            activityRef = WeakReference(activity)
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DeliveryOrderDetailVm::class.java))
                // The unchecked cast holds because the requested class was just checked against
                // DeliveryOrderDetailVm.
                return DeliveryOrderDetailVm(act, DefaultWhDeliveryOrderRepository(), DefaultWhDoPhotoRepository()) as T

            throw IllegalArgumentException("Unknown `modelClass` of '$modelClass' for ${DefaultVmFactory::class.java}")
        }
    }
}
