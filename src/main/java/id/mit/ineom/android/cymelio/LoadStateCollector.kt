/*
 * Feeds every load state from the fragment's hierarchy explorer adapter into a
 * LoadStateViewUpdater bound to the given list binding.
 */
package id.mit.ineom.android.cymelio

import app.binding.TicketExplorerListBinding

internal class LoadStateCollector(private val fragment: AssetHierarchyListFragment, private val binding: TicketExplorerListBinding) {

    suspend operator fun invoke() {

        val explorer = fragment.assetHierarchyExplorerAdapter
        // Plain collect, not collectLatest, so each load state is handled in full and in order.
        explorer.loadStateFlow.collect(LoadStateViewUpdater(binding, fragment))
    }
}
