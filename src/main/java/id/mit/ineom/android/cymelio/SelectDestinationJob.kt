/*
 * Clears the container's move-asset mode when the selection state becomes disabled.
 */
package id.mit.ineom.android.cymelio

import app.imagedownload.ActionModeUiState
import kotlinx.coroutines.flow.collectLatest

suspend fun selectDestinationJob(self: AssetHierarchyListContainerFragment): Unit {
    val actionModeFlow = self.viewModel.selectionState

    actionModeFlow.collectLatest { value: ActionModeUiState ->
        val mode = value

        // Only the item with id select_destination counts; a null item fails the check, so nothing
        // is cleared.
        if (mode is ActionModeUiState.Disabled && mode.item?.id == "select_destination") {
            self.containerViewModel.clearMoveAssetMode()
        }
    }
}
