/*
 * Hooks the binding's dimmer and suggestion views to the fragment's search events, navigating to
 * search with each query and category received.
 */
package id.mit.ineom.android.cymelio

import app.binding.TicketExplorerListBinding

suspend fun searchSuggestionBindCoroutine(
    fragment: AssetHierarchyListFragment,
    binding: TicketExplorerListBinding
) {
    fragment.collectSearchEvent(
        binding.dimmer,
        binding.searchSuggestions
    ) { query, category ->
        fragment.navigateToSearch(query, category)
    }
}
