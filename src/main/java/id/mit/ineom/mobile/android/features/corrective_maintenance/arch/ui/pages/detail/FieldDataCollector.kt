/*
 * Writes each field-list result it is given into the view model's fieldDataState, as a suspend
 * action with the shape needed to collect a result flow.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.component.MaintenanceFieldData
import app.events.Result

class FieldDataCollector(
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel
) : suspend (Result<List<MaintenanceFieldData>>) -> Unit {
    override suspend fun invoke(result: Result<List<MaintenanceFieldData>>) {
        with(viewModel) {
            // Loading is set first and replaced within the same call, so the state's final value
            // is the given result.
            fieldDataState.value = Result.loading()
            
            fieldDataState.value = result
        }
    }
}
