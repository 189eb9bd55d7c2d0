/*
 * Reports success to the optional callback once a value refresh completes, ignoring the values.
 * Unlike the field variant, it calls nothing on the view model.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.component.MaintenanceFormValueData
import app.maintenance.MaintenanceFormRepository

class RefreshValuesSuccessHandler(
    private val callback: MaintenanceFormRepository.ResultCallback?
) : suspend (List<MaintenanceFormValueData>) -> Unit {
    override suspend fun invoke(values: List<MaintenanceFormValueData>) {
        callback?.onResult(true, null)
    }
}
