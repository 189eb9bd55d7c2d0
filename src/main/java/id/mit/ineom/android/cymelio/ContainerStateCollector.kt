/*
 * Forwards each change of the container's move-asset mode flag to a SelectionVisibilityCollector.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal class ContainerStateCollector(private val fragment: AssetHierarchyListFragment) {

    suspend operator fun invoke() {

        // collectLatest cancels an unfinished emit once a newer flag value arrives.
        fragment.containerViewModel.moveAssetModeEnabledState
            .collectLatest(SelectionVisibilityCollector(fragment)::emit)
    }

}
