/*
 * Turns a ticket form and an asset into a flow of field lists wrapped in Result, getting the data
 * from the view model and filtering it through FilteredFieldFlow.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.component.MaintenanceFieldData
import app.events.Result
import app.form3.TicketForm
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CollectFieldDataMapper(
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel
) {
    fun map(
        ticket: TicketForm?,
        asset: AssetWithDetail?
    ): Flow<Result<List<MaintenanceFieldData>>> {
        // The ticket is only checked for null and is not passed on. If either input is null, the
        // flow emits a single loading result and completes.
        return if (ticket != null && asset != null) {
            FilteredFieldFlow(viewModel.getAssetFormStructureAndValues(asset, viewModel.getAppContext()))
        } else {
            flowOf(Result.loading())
        }
    }
}
