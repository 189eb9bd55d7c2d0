/*
 * Wraps an optional OpenMaintenanceOverviewRequestCallback so that each event is posted to a
 * Handler instead of running on the caller's thread. It also serves as a property delegate,
 * because getValue returns the wrapper itself. As a result, a property declared "by" this wrapper
 * always yields the wrapper, and calls through it are asynchronous.
 */
package id.mit.ineom.m.android.model

import android.os.Handler
import android.os.Looper
import id.mit.ineom.m.android.db.MaintenanceOverview
import kotlin.reflect.KProperty

class OpenMaintenanceOverviewRequestCallbackWrapper(
    delegate: OpenMaintenanceOverviewRequestCallback?,
    handler: Handler?
) : OpenMaintenanceOverviewRequestCallback {
    private val delegate = delegate
    /**
     * With no Handler given, events go to the main looper.
     */
    private val handler: Handler = handler ?: Handler(Looper.getMainLooper())

    operator fun getValue(
        openMaintenanceOverviewRequest: OpenMaintenanceOverviewRequest,
        property: KProperty<*>
    ): OpenMaintenanceOverviewRequestCallback {
        return this
    }

    override fun onProgress(progress: String?) {
        // The delegate's null check runs when the posted task executes, so a null delegate
        // silently drops the event.
        handler.post { delegate?.onProgress(progress) }
    }

    override fun onMaintenanceOverviewInserted(maintenanceOverview: MaintenanceOverview) {
        handler.post { delegate?.onMaintenanceOverviewInserted(maintenanceOverview) }
    }

    override fun onSuccess(maintenanceOverview: MaintenanceOverview) {
        handler.post { delegate?.onSuccess(maintenanceOverview) }
    }

    override fun onError(throwable: Throwable) {
        handler.post { delegate?.onError(throwable) }
    }
}
