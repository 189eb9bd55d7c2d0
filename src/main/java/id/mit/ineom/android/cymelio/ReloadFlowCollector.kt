/*
 * Collects the container's refresh-list flow through collectLatestIfNotHandled, running a
 * ReloadAdapterCollector for each event it delivers.
 */
package id.mit.ineom.android.cymelio

import app.extensions3.collectLatestIfNotHandled

internal class ReloadFlowCollector(private val fragment: AssetHierarchyListFragment) {

    suspend operator fun invoke() {
        fragment.containerViewModel.refreshListFlow.collectLatestIfNotHandled(ReloadAdapterCollector(fragment)::emit)
    }

}
