package id.mit.ineom.android.cymelio

import f2.k_2
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.flow.FlowCollector

class PageIdRailFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<k_2> {
    override suspend fun emit(value: k_2) {
        // A null c() result or a missing pageId emits false instead of skipping the value.
        collector.emit(value.c()?.getString("pageId")?.let {
            HierarchyRail.SiteRail.isEqual(it)
        } ?: false)
    }
}
