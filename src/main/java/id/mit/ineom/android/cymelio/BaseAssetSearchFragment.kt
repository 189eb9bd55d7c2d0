/*
 * Base fragment for asset search screens that sends user input to a view model shared across the
 * activity. Search config and search text setters delegate to that view model. Action-mode
 * selections become selection updates whose payload depends on the id of the action-mode item.
 * navController is looked up each time it is read, so it depends on the fragment being hosted by a
 * navigation controller.
 */
package id.mit.ineom.android.cymelio

import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cymelio.res.CymelioToolbarActionButton
import app.asset2.AssetLocationNode
import app.asset2.SelectableAssetHierarchyItem
import app.imagedownload.ActionModeUiState
import app.resources2.BaseFragment
import id.mit.ineom.m.android.cymelio.model.AssetToMove

open class BaseAssetSearchFragment : BaseFragment() {

    val viewModel: CyreTorViewModel by activityViewModels()

    protected val navController: NavController get() = findNavController()

    protected fun applySearchConfig(searchConfig: CyreTorViewModel.SearchConfig) {
        viewModel.setSearchConfig(searchConfig)
    }

    @CallSuper
    protected open fun onToolbarActionButtonClick(toolbarActionIcon: CymelioToolbarActionButton) = Unit

    protected fun onActionModeSelection(
        selected: Boolean,
        item: SelectableAssetHierarchyItem,
        actionMode: ActionModeUiState.Enabled<*>
    ) {
        // For "select_asset_to_move", only AssetLocationNode items are handled and others are
        // ignored. Each one becomes an AssetToMove keyed by its id, and isParentItem is true when
        // count is positive (count 3 gives true, 0 gives false). For "select_destination", any
        // item is passed on unchanged. Any other id changes nothing.
        when (actionMode.item.id) {
            "select_asset_to_move" ->item.hierarchyItem.takeIf { it is AssetLocationNode }?.let {
                val card = it as AssetLocationNode
                viewModel.setItemSelected(
                    selected = selected,
                    position = card.id,
                    item = AssetToMove(
                        id = card.id,
                        name = card.part.name,
                        barcodeNumber = card.barcodeNumber,
                        source = card.source,
                        tabGroup = card.tabGroup,
                        isParentItem = card.count > 0
                    )
                )
            }

            "select_destination" -> viewModel.setItemSelected(
                selected = selected,
                position = item.hierarchyItem.id,
                item = item.hierarchyItem
            )

        }

    }

    /**
     * silentUpdate defaults to false and is forwarded unchanged to the view model.
     */
    protected fun setSearchText(text: String, silentUpdate: Boolean = false) {
        viewModel.setSearchText(text, silentUpdate)
    }
}
