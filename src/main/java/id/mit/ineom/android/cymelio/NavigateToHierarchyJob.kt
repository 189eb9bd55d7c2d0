/*
 * Watches navigation targets from the container view model. When the list controller cannot give
 * its graph, it sets the hierarchy list graph, with start arguments built from the target's site.
 * collectLatest drops handling of an older target once a newer one arrives.
 */
package id.mit.ineom.android.cymelio

import androidx.core.os.bundleOf
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.flow.collectLatest
import logging.ErrorLogger
import cymelio.res.NavigationIds

suspend fun navigateToHierarchyJob(self: AssetHierarchyListContainerFragment): Unit {
    self.containerViewModel.activityTypeFlow.collectLatest { value: AssetNavigationTarget? ->
        ErrorLogger.log("Event: Collected Ui State")

        try {
            // The graph is read only as a probe and its value is discarded; the catch decides
            // whether to set a graph.
            self.listNavController.graph
        } catch (e: IllegalStateException) {
            // When the controller rejects the call, open the hierarchy list for the emitted site
            value?.let {
                // A null target sets nothing.
                self.listNavController.setGraph(NavigationIds.nav_asset_hierarchy_list, bundleOf("pageId" to HierarchyRail.fromSite(it.siteOf).pageId, "explorationData" to ExplorationData.LocationExploration(ExplorationContext.DEFAULT, null, hierarchyRail = null)))
            }
        }
    }
}
