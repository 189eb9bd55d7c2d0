package id.mit.ineom.android.cymelio

import databinding.SearchLayoutBinding

suspend fun searchSuggestionBindCoroutine(
    fragment: AssetHierarchyListFragment,
    binding: SearchLayoutBinding
) {
    // Suspends while collecting search events, and each selected query and category navigates to
    // search.
    fragment.collectSearchEvent(
        binding.containerDimmer,
        binding.recyclerviewSearchSuggestion
    ) { query, category ->
        fragment.navigateToSearch(query, category)
    }
}
