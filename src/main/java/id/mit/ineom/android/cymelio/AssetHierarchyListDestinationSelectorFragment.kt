/*
 * Lets the user pick a destination for an asset move by reusing the hierarchy list screen. Each
 * navigation builder wraps the location, parent asset and hierarchy rails in exploration data
 * marked MOVE_ASSET and targets the recursive select-destination screen, so each level drilled
 * into pushes another instance of this screen. The page id for a level comes from the last rail,
 * and nav args supply the root page and incoming exploration data. A collector pops back to the
 * hierarchy navigation destination once move-asset mode is turned off while this screen is
 * showing.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.asset2.AssetHierarchyLocation
import cymelio.res.LiteLocation
import cymelio.res.ViewIds
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.lastPageId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mapping.toHierarchyRails

/**
 * Asset hierarchy list navigation select destination fragment
 */
class AssetHierarchyListDestinationSelectorFragment : AssetHierarchyListFragment() {
    
    private val args: AssetHierarchyListDestinationSelectorFragmentArgs by navArgs()
    
    override val navigationId: Int = ViewIds.fragment_hierarchy_navigation_select_destination
    
    // Pops back to the hierarchy navigation destination, saving the popped state
    private fun popBack() {
        // Passing false as inclusive keeps the hierarchy navigation destination on the stack as
        // the new top; only the entries above it are removed.
        navController.popBackStack(ViewIds.fragment_hierarchy_navigation, false, true)
    }
    
    override fun createAssetNavigation(parentAssetId: Int?, location: LiteLocation?, hierarchyRails: List<HierarchyRail>): NavDirections {
        val pageId = hierarchyRails.lastPageId
        val explorationData = ExplorationData.AssetExploration(
            context = ExplorationContext.MOVE_ASSET,
            location = location,
            parentAssetId = parentAssetId,
            hierarchyRail = hierarchyRails
        )
        
        // The local action belongs to this destination, so it is used only when this screen is the
        // current back stack entry; from any other destination it would not resolve, so the global
        // action is used instead.
        return if (navController.currentBackStackEntry?.destination?.id == navigationId) {
            AssetNavigationDirections.navigateToSelectDestinationFragmentRecursive(
                pageId = pageId,
                explorationData = explorationData
            )
        } else {
            NavigationDirections.toSelectDestinationFragmentRecursiveGlobal(
                pageId = pageId,
                explorationData = explorationData
            )
        }
    }
    
    override fun createCyreTorNavigation(item: AssetHierarchyLocation): NavDirections {
        // The rails come from the item's hierarchy node, and the new level's page id is the last
        // rail's page id.
        val rails = item.getHierarchyNode().toHierarchyRails()
        val pageId = rails.lastPageId
        // Starts from a location rather than a parent asset, so parentAssetId is null and the
        // location is built from the item's id and its location's name.
        val explorationData = ExplorationData.AssetExploration(
            context = ExplorationContext.MOVE_ASSET,
            location = LiteLocation(id = item.id, name = item.location.name),
            parentAssetId = null,
            hierarchyRail = rails
        )
        
        // This builder always uses the local action and does not check which back stack entry is
        // current.
        return AssetNavigationDirections.navigateToSelectDestinationFragmentRecursive(
            pageId = pageId,
            explorationData = explorationData
        )
    }
    
    override val explorationData: ExplorationData
        get() = args.explorationData
    
    override fun getRootPageId(): String {
        return args.pageId
    }
    
    override fun navigateToExploration(explorationData: ExplorationData) {
        // When the exploration data has no rails, or its last page id is null, the root page from
        // the nav args is used.
        val pageId = explorationData.hierarchyRail?.lastPageId ?: getRootPageId()
        val direction = AssetNavigationDirections.navigateToSelectDestinationFragmentRecursive(
            pageId = pageId,
            explorationData = explorationData
        )
        navController.navigate(direction)
    }
    
    fun createPageNavigation(pageId: String, location: LiteLocation?, hierarchyRails: List<HierarchyRail>?): NavDirections {
        // Page navigation builds location exploration with takeOutTemporary set, and the rails may
        // be null.
        val explorationData = ExplorationData.LocationExploration(
            context = ExplorationContext.MOVE_ASSET,
            location = location,
            takeOutTemporary = true,
            hierarchyRail = hierarchyRails
        )
        
        return if (navController.currentBackStackEntry?.destination?.id == navigationId) {
            AssetNavigationDirections.navigateToSelectDestinationFragmentRecursive(
                pageId = pageId,
                explorationData = explorationData
            )
        } else {
            NavigationDirections.toSelectDestinationFragmentRecursiveGlobal(
                pageId = pageId,
                explorationData = explorationData
            )
        }
    }
    
    fun updateToolbarActions() {
        // NOOP
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                containerViewModel.moveAssetModeEnabledState.collectLatest { enabled ->
                    if (!enabled) {
                        // Pops only when this destination is on top, so turning the mode off while
                        // another screen is showing leaves the back stack unchanged.
                        if (navController.currentDestination?.id == ViewIds.fragment_hierarchy_navigation_select_destination) {
                            popBack()
                        }
                    }
                }
            }
        }
    }
}
