/*
 * Resets component editing in the view model with a newly loaded component list, but only when
 * loading succeeded and collection is not in progress.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel
import app.component.CallbackComponent
import app.events.Result

class StartCollectingHandler(
    private val viewModel: ResourceManagementAssetActivityDetailFragmentViewModel
) : suspend (Result<List<CallbackComponent>>, Boolean) -> Unit {
    override suspend fun invoke(
        componentResult: Result<List<CallbackComponent>>,
        isCollecting: Boolean
    ) {
        // Loading and error results, and any result that arrives while collecting, leave editing
        // untouched.
        if (componentResult is Result.Success && !isCollecting) {
            viewModel.resetComponentEditing(componentResult.data)
        }
    }
}
