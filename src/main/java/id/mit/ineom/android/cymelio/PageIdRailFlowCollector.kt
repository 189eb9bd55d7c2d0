package id.mit.ineom.android.cymelio

import androidx.navigation.NavBackStackEntry
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.flow.FlowCollector

class PageIdRailFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // A null arguments bundle or a missing pageId emits false instead of skipping the value.
        collector.emit(value.arguments?.getString("pageId")?.let {
            HierarchyRail.SiteRail.isRootPageId(it)
        } ?: false)
    }
}
