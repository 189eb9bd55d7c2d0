package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.component.MaintenanceFormValueData
import app.maintenance.MaintenanceFormRepository
import kotlinx.coroutines.flow.FlowCollector

class RefreshValuesErrorHandler(
    private val callback: MaintenanceFormRepository.ResultCallback?
) {
    /**
     * Reports the failure and its cause to the callback. A null callback makes this a no-op.
     */
    suspend operator fun invoke(collector: FlowCollector<List<MaintenanceFormValueData>>, error: Throwable) {
        callback?.onResult(false, error)
    }
}
