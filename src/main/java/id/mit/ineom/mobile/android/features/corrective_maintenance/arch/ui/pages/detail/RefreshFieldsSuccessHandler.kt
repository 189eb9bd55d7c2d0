/*
 * After a successful field refresh, asks the view model to collect field data again and then
 * reports success to the optional callback. The refreshed list itself is ignored.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.component.MaintenanceFieldData
import app.maintenance.MaintenanceFormRepository

class RefreshFieldsSuccessHandler(
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel,
    private val callback: MaintenanceFormRepository.ResultCallback?
) : suspend (List<MaintenanceFieldData>) -> Unit {
    override suspend fun invoke(fields: List<MaintenanceFieldData>) {
        // collectFieldData is called before onResult, so the callback fires only after that call
        // returns.
        viewModel.collectFieldData()
        callback?.onResult(true, null)
    }
}
