/*
 * Provides a view model for the warehouse task workspace that owns an AdditionalDoPhotoViewModel,
 * along with the ticket and a first-load flag for the screen. The workspace and its job manager
 * are built lazily on first access and both use viewModelScope, so their coroutines end when this
 * view model is cleared. The nested factory holds the activity weakly and builds the view model
 * with the default delivery-order and photo repositories.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import id.mit.ineom.m.android.arch.data.DefaultWhDeliveryOrderRepository
import app.repository2.DeliveryOrderApi
import app.repository2.DefaultWhDoPhotoRepository
import app.repository2.WhDoPhotoRepository
import id.mit.ineom.m.android.model.Ticket
import java.lang.ref.WeakReference

/** View model of the WH task workspace, holding an [AdditionalDoPhotoViewModel].  */
class WhTaskWorkspaceViewModel(
    activity: Activity,
    private val whDoRepository: DeliveryOrderApi,
    private val whDoPhotoRepository: WhDoPhotoRepository
) : ViewModel() {

    /** Created on first access, using [mapper].  */
    val workspace: AdditionalDoPhotoViewModel by lazy { createWorkspace(this, activity) }

    /**
     * Reading workspace is what triggers creation of this mapper, because createWorkspace reads
     * model.mapper.
     */
    private val mapper: JobManager by lazy { createMapper(this) }

    var ticket: Ticket? = null

    /**
     * Starts true; it is a plain field, so it is kept only as long as this view model instance
     * lives.
     */
    var firstLoad = true

    private fun createMapper(model: WhTaskWorkspaceViewModel) = JobManagerImpl(model.viewModelScope)

    /**
     * The activity passed here is the one given to the constructor, which the lazy workspace
     * initializer keeps until first use.
     */
    private fun createWorkspace(model: WhTaskWorkspaceViewModel, activity: Activity): AdditionalDoPhotoViewModel {
        return AdditionalDoPhotoViewModel(
            activity = activity,
            coroutineScope = model.viewModelScope,
            jobManager = model.mapper,
            whDoRepository = model.whDoRepository,
            whDoPhotoRepository = model.whDoPhotoRepository
        )
    }

    /**
     * The activity is held weakly, so the factory itself does not keep it alive; it is read again
     * on each create call.
     */
    class DefaultFactory(
        activity: Activity
    ) : ViewModelProvider.Factory {
        /** Weak reference to the [Activity]. */
        private val weakAct: WeakReference<Activity> = WeakReference(activity)

        /**
         * The [Activity] held by [weakAct].
         *
         * @throws IllegalStateException if [weakAct]'s `get()` is null.
         */
        private val act: Activity
            get() {
                val act = this.weakAct.get()
                if (act != null) {
                    return act
                } else {
                    throw IllegalStateException("WHTaskWorkspaceVm.DefaultFactory.act is null")
                }
            }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // isAssignableFrom also accepts supertypes, so a request for ViewModel itself still
            // gets a WhTaskWorkspaceViewModel.
            return if (modelClass.isAssignableFrom(WhTaskWorkspaceViewModel::class.java)) {

                // create the view model object
                WhTaskWorkspaceViewModel(
                    activity = act,
                    whDoRepository = DefaultWhDeliveryOrderRepository(),
                    whDoPhotoRepository = DefaultWhDoPhotoRepository()
                ) as T
            } else {
                // The error names both the requested class and this factory class.
                val description: String = DefaultFactory::class.java.toString()
                throw IllegalArgumentException("Unknown `modelClass` of '$modelClass' for $description")
            }
        }
    }
}
