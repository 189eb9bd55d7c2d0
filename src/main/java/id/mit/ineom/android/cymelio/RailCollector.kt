/*
 * Passes each non-null hierarchy rail to the fragment's hierarchy view model as its next origin
 * rail; null emissions are dropped.
 */
package id.mit.ineom.android.cymelio

import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.flow.FlowCollector

internal class RailCollector(private val fragment: AssetHierarchyListFragment) : FlowCollector<HierarchyRail?> {

    override suspend fun emit(value: HierarchyRail?) {
        if (value != null) {
            fragment.fragmentHierarchyViewModel.setOriginNextRail(value)
        }
    }
}
