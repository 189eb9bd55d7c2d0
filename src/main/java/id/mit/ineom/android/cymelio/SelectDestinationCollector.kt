/*
 * Drives the move footer from the select-destination state. While the state is true and assets are
 * waiting to move, it switches selection to single-choice destination mode, fills the footer with
 * the moving assets and item count, and wires the confirm button to open the move dialog.
 * Otherwise it clears the confirm listener.
 */
package id.mit.ineom.android.cymelio

import android.util.SparseArray
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.asset2.AssetHierarchyLocation
import app.asset2.AssetLocationNode
import app.asset2.ItemRef
import app.binding.AssetHierarchyListBinding
import app.imagedownload.ActionModeUiState
import app.imagedownload.SelectionMode
import cymelio.res.PluralsIds
import cymelio.res.StringIds
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.m.android.cymelio.model.Destination
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SelectDestinationCollector(private val binding: AssetHierarchyListBinding, private val fragment: AssetHierarchyListContainerFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isState: Boolean) {
        binding.footerCydeLinContainer.isVisible = isState

        val selectedAssets = fragment.containerViewModel.moveAssetModeState.value
        // Setup runs only when both hold; a true state with no pending assets goes to the else
        // branch.
        if (isState && selectedAssets != null) {
            fragment.viewModel.setMoveAssetMode("select_destination", SelectionMode.SINGLE, CymelioToolbar.DefaultCymelioToolbar(fragment.getString(StringIds.cymelio_select_destination)))

            val assetMoving = selectedAssets.joinMovedAssets()
            val moveTitle = fragment.getString(StringIds.cymelio_move_asset_of, assetMoving)
            binding.footerTitle.text = moveTitle

            val itemCount = selectedAssets.size()
            // The count is passed twice, once to pick the plural form and once as its format
            // argument, so 3 yields the plural text for 3.
            val quantity = fragment.requireContext().resources.getQuantityString(PluralsIds.cymelio_move_item_count, itemCount, itemCount)
            binding.footerSubtitle.text = quantity
            binding.confirmButton.setOnClickListener {
                moveItemsToDestination(fragment, selectedAssets)
            }
        } else {
            // Removing the listener keeps a click from moving assets after the state turns false.
            binding.confirmButton.setOnClickListener(null)
        }
    }

    companion object {
        // Navigates to the move screen with the selected assets and the single chosen destination.
        private fun moveItemsToDestination(fragment: AssetHierarchyListContainerFragment, selectedAssets: SparseArray<AssetToMove>) {
            // Expects the enabled state; any other selection state makes this cast throw.
            val modeUiState = fragment.viewModel.selectionState.value as ActionModeUiState.Enabled<ItemRef>
            // In single selection mode, the first selected value is the destination.
            val value = modeUiState.data.values.first()
            Timber.tag("AssetMoving").i("Moving items of ${selectedAssets.joinMovedAssets()} to $value destination")
            val assetList = mutableListOf<AssetToMove>()
            val size = selectedAssets.size()
            // Copies the SparseArray values, in index order, into a list for the navigation
            // argument.
            for (index in 0..<size) {
                assetList.add(selectedAssets.valueAt(index))
            }

            // A location maps to a location destination, an asset node also carries its id and
            // source, and any other type throws.
            val destination = when (value) {
                is AssetHierarchyLocation -> Destination.LocationDestination(value.location.locationId)
                is AssetLocationNode -> Destination.AssetDestination(value.id, value.source, value.location.locationId)
                else -> throw IllegalStateException("Type is unidentified")
            }

            val direction = NavigationDirections.toMoveAssetDialogBottomSheet(fragment.assetTicket.id, assetList.toTypedArray(), destination)
            fragment.findNavController().navigate(direction)
        }
    }
}
