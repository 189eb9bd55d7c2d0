package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.component.MaintenanceFieldData
import app.events.Result

class FieldDataCollector(
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel
) {
    /**
     * formState passes through loading before taking the given result, so its final value is
     * result.
     */
    suspend operator fun invoke(result: Result<List<MaintenanceFieldData>>) {
        with(viewModel) {
            formState.value = Result.loading()
            
            formState.value = result
        }
    }
}
