/*
 * Reports a failed field refresh to the optional callback as false with the error, using the
 * two-argument collector-and-throwable shape.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.component.MaintenanceFieldData
import app.maintenance.MaintenanceFormRepository
import kotlinx.coroutines.flow.FlowCollector

class RefreshFieldsErrorHandler(
    private val callback: MaintenanceFormRepository.ResultCallback?
) : suspend (FlowCollector<List<MaintenanceFieldData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<MaintenanceFieldData>>, error: Throwable) {
        // Nothing is emitted to the collector, so no replacement value follows the error. With a
        // null callback the failure goes unreported.
        callback?.onResult(false, error)
    }
}
