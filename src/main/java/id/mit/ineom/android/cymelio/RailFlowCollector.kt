/*
 * Collects a state flow of nullable hierarchy rails through a RailCollector, so the hierarchy view
 * model receives each latest non-null rail.
 */
package id.mit.ineom.android.cymelio

import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal class RailFlowCollector(private val railFlow: StateFlow<HierarchyRail?>, private val fragment: AssetHierarchyListFragment) {

    suspend operator fun invoke() {
        // A StateFlow emits its current value first, so collection starts with whatever rail it
        // already holds.
        railFlow.collectLatest(RailCollector(fragment)::emit)
    }
}
